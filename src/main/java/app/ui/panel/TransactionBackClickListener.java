package app.ui.panel;

import android.view.View;


import com.calmelin.moshaverino.Fragments.PanelOption.PanelTransationFragment;
import androidx.navigation.Navigation;

/**
 * Back button of {@link PanelTransationFragment}: navigates back from the fragment's root view.
 */
public final class TransactionBackClickListener implements View.OnClickListener {

    public final PanelTransationFragment fragment;

    public TransactionBackClickListener(PanelTransationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // rootView is read at click time, so it must already be assigned whenever the button can
        // be clicked.
        Navigation.findNavController(fragment.rootView).navigateUp();
    }
}
