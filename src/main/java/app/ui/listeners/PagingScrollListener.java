/*
 * Starts the next page load when a downward scroll leaves the list unable to scroll further down,
 * but only while the activity has not reached the end and still allows loading.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final PagedListActivity activity;

    public PagingScrollListener(PagedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            boolean isBottom = !recyclerView.canScrollVertically(View.FOCUS_DOWN);

            if (isBottom && !activity.reachedEnd) {
                if (activity.canLoadMore) {
                    // Clearing the flag before the call means the burst of scroll events during
                    // one request starts only one load.
                    activity.canLoadMore = false;
                    activity.loadNextPage();
                }
            }
        }
    }
}
