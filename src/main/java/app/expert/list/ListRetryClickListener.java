/*
 * Click handler for the list's refresh button. When the error layout is showing, it swaps that
 * layout for the progress view, and in every case it calls loadData again.
 */
package app.expert.list;

import android.view.View;

public final class ListRetryClickListener implements View.OnClickListener {
    public final PagedListFragment owner;

    public ListRetryClickListener(PagedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.errorLayout.getVisibility() == View.VISIBLE) {
            owner.errorLayout.setVisibility(View.GONE);
            owner.progressView.setVisibility(View.VISIBLE);
        }
        owner.loadData();
    }
}
