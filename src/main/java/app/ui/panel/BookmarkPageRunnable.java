/*
 * Runs on the UI thread after a bookmark page has loaded and writes the result into the owning
 * fragment's shared state: items, currentPage, totalPages, reachedEnd, and the adapter and views.
 * An empty page clears the adapter and the items list and shows the empty text. A non-empty page
 * replaces the shown list, advances currentPage, and either adds a loading row or marks the end.
 * Nothing changes when the response is unsuccessful or has no body.
 */
package app.ui.panel;

import android.util.Log;
import android.view.View;

import app.model.DoctorSummary;
import app.model.page.ItemPage;

import com.calmelin.moshaverino.Fragments.PanelOption.PanelBookmarkFragment;


import java.util.List;
import retrofit2.Response;

/**
 * Applies a loaded bookmark page on the UI thread: shows the empty state for an empty page,
 * otherwise shows the items and updates the paging state.
 */
public final class BookmarkPageRunnable implements Runnable {

    public final PanelBookmarkFragment.PageLoadCallback owner;
    /**
     * A raw Response, so the body is cast to ItemPage wherever it is read.
     */
    public final Response response;

    public BookmarkPageRunnable(PanelBookmarkFragment.PageLoadCallback owner, Response response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.isSuccessful()) {
            Log.i("final1", "loadFirstPage: " + ((ItemPage) response.body()).getList().toString());
            Object body = response.body();
            if (body != null) {
                if (((ItemPage) body).getList().isEmpty()) {
                    owner.fragment.emptyText.setVisibility(View.VISIBLE);
                    owner.fragment.adapter.clear();
                    owner.fragment.progressView.setVisibility(View.GONE);
                    List<DoctorSummary> items = owner.fragment.items;
                    // Items can still be null here if no earlier page has been stored.
                    if (items != null) {
                        items.clear();
                    }
                } else {
                    // currentPage advances only for a non-empty page, so afterwards it names the
                    // next page to request.
                    owner.fragment.currentPage++;
                    if (owner.fragment.recyclerView.getVisibility() == View.GONE) {
                        owner.fragment.recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (owner.fragment.emptyText.getVisibility() == View.VISIBLE) {
                        owner.fragment.emptyText.setVisibility(View.GONE);
                    }
                    List<DoctorSummary> list = ((ItemPage) response.body()).getList();
                    owner.fragment.items = list;
                    owner.fragment.progressView.setVisibility(View.GONE);
                    // The adapter is cleared before the new items are added, so the shown list is
                    // replaced rather than appended to.
                    owner.fragment.adapter.clear();
                    owner.fragment.adapter.addItems(list);
                    owner.fragment.totalPages = ((ItemPage) response.body()).getPages();
                    Log.i("hhh", "onResponse: " + owner.fragment.totalPages + "  " + owner.fragment.currentPage);
                    // For example, with currentPage 1 and 3 pages, currentPage becomes 2, and 2 <=
                    // 3 adds the loading row. With only 1 page, 2 > 1 sets reachedEnd instead.
                    if (owner.fragment.currentPage <= owner.fragment.totalPages) {
                        owner.fragment.adapter.showLoading();
                    } else {
                        owner.fragment.reachedEnd = true;
                    }
                }
            }
        }
    }
}
