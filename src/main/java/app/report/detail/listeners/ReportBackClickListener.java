/*
 * Click handler that leaves the report detail screen: it finds the NavController from the
 * fragment's root view and moves one step up the navigation stack.
 */
package app.report.detail.listeners;

import android.view.View;


import com.calmelin.moshaverino.Fragments.Report.DetailFragment;
import androidx.navigation.Navigation;

public final class ReportBackClickListener implements View.OnClickListener {
    /**
     * The binding is read at click time, so it must still be set when the click arrives.
     */
    public final DetailFragment detailFragment;

    public ReportBackClickListener(DetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public final void onClick(View v) {
        // This is the same call ReportSubmitCallback makes after a successful submit.
        Navigation.findNavController(this.detailFragment.binding.rootView).navigateUp();
    }
}
