/*
 * Applies one page reply of the expert list to the screen held by ExpertListCallback.fragment.
 * Replies from a superseded load are ignored. An empty page shows the empty text and clears the
 * adapter and the stored items. A non-empty page advances currentPage, replaces the adapter
 * contents, records the page count, and either shows a loading footer or marks the end of the
 * list.
 */
package app.expert.action;

import android.util.Log;
import android.view.View;

import com.calmelin.moshaverino.Fragments.Expert.ExpertListCallback;

import app.model.DoctorSummary;
import app.model.page.ItemPage;

import java.util.List;
import retrofit2.Response;

public final class ExpertListResponseRunnable implements Runnable {
    public final ExpertListCallback callback;
    public final Response response;

    public ExpertListResponseRunnable(ExpertListCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        // A reply to an earlier load (an older filter) is dropped.
        if (callback.load != callback.fragment.loadCount) return;
        // A null body, as Retrofit gives for an error status, leaves every view as it was,
        // including the visible progress view.
        if (response.body() != null){
            if (((ItemPage) response.body()).getList().isEmpty()) {
                callback.fragment.emptyText.setVisibility(View.VISIBLE);
                callback.fragment.adapter.clear();
                callback.fragment.progressView.setVisibility(View.GONE);
                if (callback.fragment.items != null) {
                    callback.fragment.items.clear();
                }
            }else{
                // currentPage counts the pages received and is raised before the end check. With
                // totalPages 3, replies take it to 1, 2 and 3 with a loading footer each time; a
                // fourth reply makes it 4 and sets reachedEnd.
                callback.fragment.currentPage++;
                if (callback.fragment.recyclerView.getVisibility() == View.GONE) {
                    callback.fragment.recyclerView.setVisibility(View.VISIBLE);
                }

                if (callback.fragment.emptyText.getVisibility() == View.VISIBLE) {
                    callback.fragment.emptyText.setVisibility(View.GONE);
                }
                List<DoctorSummary> doctorSummaryList = ((ItemPage) response.body()).getList();
                callback.fragment.items = doctorSummaryList;
                callback.fragment.progressView.setVisibility(View.GONE);
                // Clearing before adding means the adapter shows only this page instead of
                // appending it to earlier ones.
                callback.fragment.adapter.clear();
                callback.fragment.adapter.addItems(doctorSummaryList);
                callback.fragment.totalPages=((ItemPage) response.body()).getPages();
                Log.i("hhh", "onResponse: "+callback.fragment.totalPages+"  "+callback.fragment.currentPage);
                if (callback.fragment.currentPage <= callback.fragment.totalPages) {
                    callback.fragment.adapter.showLoading();
                } else {
                    callback.fragment.reachedEnd = true;
                }
            }

        }
    }
}
