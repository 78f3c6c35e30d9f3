/*
 * Retry tap for a failed report load: it asks DetailFragment to load the detail again and hides
 * the refresh button that OrderDetailsUpdater showed on failure.
 */
package app.report.detail.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Report.DetailFragment;

public final class ReportRetryClickListener implements View.OnClickListener {
    public final DetailFragment detailFragment;

    public ReportRetryClickListener(DetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public final void onClick(View v) {
        DetailFragment fragment = this.detailFragment;
        fragment.loadReportDetail();
        fragment.binding.refreshButton.setVisibility(View.GONE);
    }
}
