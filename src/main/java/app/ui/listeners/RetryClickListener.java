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
        PagedListActivity activity1 = this.activity;
        // Views switch only while the error layout is visible; loadData runs either way.
        if (activity1.errorLayout.getVisibility() == View.VISIBLE) {
            activity1.errorLayout.setVisibility(View.GONE);
            activity1.progressView.setVisibility(View.VISIBLE);
        }
        activity1.loadData();
    }
}
