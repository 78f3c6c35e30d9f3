package app.ui.panel;

import android.view.View;


import com.calmelin.moshaverino.Fragments.PanelOption.PanelTimeFragment;
import androidx.navigation.Navigation;

/**
 * Back button of {@link PanelTimeFragment}: navigates back from the binding's root layout.
 */
public final class TimeBackClickListener implements View.OnClickListener {

    public final PanelTimeFragment fragment;

    public TimeBackClickListener(PanelTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Uses binding.rootLayout, so binding must be non-null when the button is clicked.
        Navigation.findNavController(fragment.binding.rootLayout).navigateUp();
    }
}
