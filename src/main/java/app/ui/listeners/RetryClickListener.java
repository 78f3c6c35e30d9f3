/*
 * Swaps the error layout for the progress view only if the error is showing, then always calls
 * loadData. A retry therefore reloads the first page instead of continuing from loadedPages.
 */
package app.ui.listeners;

import android.view.View;

/**
 * Retry click: hides error view, shows progress, re-attempts load.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final PagedListActivity activity;

    public RetryClickListener(PagedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.errorLayout.getVisibility() == View.VISIBLE) {
            activity.errorLayout.setVisibility(View.GONE);
            activity.progressView.setVisibility(View.VISIBLE);
        }
        activity.loadData();
    }
}
