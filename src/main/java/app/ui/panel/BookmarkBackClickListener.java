package app.ui.panel;

import android.view.View;


import com.calmelin.moshaverino.Fragments.PanelOption.PanelBookmarkFragment;
import androidx.navigation.Navigation;

/**
 * Back button of {@link PanelBookmarkFragment}: navigates back from the fragment's root view.
 */
public final class BookmarkBackClickListener implements View.OnClickListener {

    public final PanelBookmarkFragment fragment;

    public BookmarkBackClickListener(PanelBookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // rootView is read at click time, so it must already be assigned whenever the button can
        // be clicked.
        Navigation.findNavController(fragment.rootView).navigateUp();
    }
}
