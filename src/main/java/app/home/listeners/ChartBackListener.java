/*
 * Click handler that moves one step up the navigation back stack from the chart screen.
 */
package app.home.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeChartFragment;
import androidx.navigation.Navigation;

public final class ChartBackListener implements View.OnClickListener {
    /**
     * binding is read at click time, so it must be non-null then, and its root must sit inside a
     * NavController's host.
     */
    public final HomeChartFragment chartFragment;

    public ChartBackListener(HomeChartFragment fragment) {
        this.chartFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Acts on the chart fragment's binding.root, not on the clicked view.
        Navigation.findNavController(chartFragment.binding.rootView).navigateUp();
    }
}
