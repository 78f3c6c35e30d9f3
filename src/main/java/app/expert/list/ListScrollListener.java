/*
 * Asks the owner fragment for the next page when a downward scroll reaches the bottom of the list,
 * unless the end was reached or a request is already pending.
 */
package app.expert.list;

import androidx.recyclerview.widget.RecyclerView;

public class ListScrollListener extends RecyclerView.OnScrollListener {

    public final PagedListFragment owner;

    public ListScrollListener(PagedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 130 is View.FOCUS_DOWN: the list cannot scroll any further down
        if (dy > 0) {
            if (!recyclerView.canScrollVertically(130) && !owner.reachedEnd) {
                if (owner.canLoadMore) {
                    // The flag is cleared before the call, so further scroll events skip loading
                    // until it is set back to true.
                    owner.canLoadMore = false;
                    owner.loadNextPage();
                }
            }
        }
    }
}
