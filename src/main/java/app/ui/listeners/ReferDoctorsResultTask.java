/*
 * Applies one retrofit Response page of DoctorSummary items to ReferDoctorsActivity's views and
 * paging state, reaching the activity through the DoctorsCallback it was built with. It touches
 * views, so it has to run on the UI thread. A null body changes nothing. An empty page shows the
 * empty text and drops the loading footer. A non-empty page is counted and appended to the
 * adapter, and the page total decides whether the footer returns or reachedEnd is set.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import app.model.DoctorSummary;
import app.model.page.ItemPage;
import app.util.text.StringHelper;

import com.calmelin.moshaverino.Activitys.ReferDoctorsActivity;


import java.util.List;
import retrofit2.Response;

public final class ReferDoctorsResultTask implements Runnable {
    public final ReferDoctorsActivity.DoctorsCallback outer;
    public final Response response;

    public ReferDoctorsResultTask(ReferDoctorsActivity.DoctorsCallback outer, Response response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public final void run() {
        if (response.body() != null) {

            if (((ItemPage) response.body()).getList().isEmpty()) {
                outer.activity.emptyText.setVisibility(View.VISIBLE);
                outer.activity.adapter.removeLoadingFooter();
                outer.activity.progressView.setVisibility(View.GONE);
                if (outer.activity.doctors != null)
                    outer.activity.doctors.clear();
            } else {
                // The count is raised before the comparison below, so it already includes this
                // page.
                outer.activity.loadedPages++;
                if (outer.activity.recyclerView.getVisibility() == View.GONE)
                    outer.activity.recyclerView.setVisibility(View.VISIBLE);

                if (outer.activity.emptyText.getVisibility() == View.VISIBLE)
                    outer.activity.emptyText.setVisibility(View.GONE);


                List<DoctorSummary> doctorSummaryList = ((ItemPage) response.body()).getList();

                // doctors holds only this latest page, while the adapter accumulates every page
                // through addItems.
                outer.activity.doctors = doctorSummaryList;

                outer.activity.progressView.setVisibility(View.GONE);
                outer.activity.adapter.removeLoadingFooter();
                outer.activity.adapter.addItems(doctorSummaryList);


                // The total is read again from every non-empty response, so the latest response
                // decides it.
                outer.activity.totalPages = ((ItemPage) response.body()).getPages();
                Log.i("hhh", StringHelper.newBuilderWith("onResponse: ").append(outer.activity.totalPages).append("  ").append(outer.activity.loadedPages).toString());
                // With a total of 2, loaded counts 1 and 2 both show the footer; reachedEnd is
                // only set when the count reaches 3.
                if (outer.activity.loadedPages <= outer.activity.totalPages)
                    outer.activity.adapter.showLoading();
                else
                    outer.activity.reachedEnd = true;
            }
        }
    }
}
