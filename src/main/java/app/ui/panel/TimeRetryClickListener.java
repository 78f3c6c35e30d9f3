package app.ui.panel;

import android.view.View;

import com.calmelin.moshaverino.Fragments.PanelOption.PanelTimeFragment;

/**
 * Retry button of {@link PanelTimeFragment}: hides the error state and reloads the available
 * times via {@link PanelTimeFragment#loadAvailableTimes()}.
 */
public final class TimeRetryClickListener implements View.OnClickListener {

    public final PanelTimeFragment fragment;

    public TimeRetryClickListener(PanelTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The error state is hidden before reloading; a new failure shows it again from the load
        // result.
        fragment.binding.errorLayout.contentLayout.setVisibility(View.GONE);
        fragment.loadAvailableTimes();
    }
}
