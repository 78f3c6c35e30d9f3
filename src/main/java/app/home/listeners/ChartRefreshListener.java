/*
 * Retry action for the home chart: hides the error-state layout, then asks HomeChartFragment to
 * load its chart data again.
 */
package app.home.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeChartFragment;

public final class ChartRefreshListener implements View.OnClickListener {
    public final HomeChartFragment chartFragment;

    public ChartRefreshListener(HomeChartFragment fragment) {
        this.chartFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        chartFragment.binding.errorState.contentLayout.setVisibility(View.GONE);
        chartFragment.loadChartData();
    }
}
