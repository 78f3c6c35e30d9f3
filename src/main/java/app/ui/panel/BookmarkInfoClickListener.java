package app.ui.panel;

import android.view.View;

import b.h.b.e_2;

import com.calmelin.moshaverino.Fragments.PanelOption.PanelBookmarkFragment;

/**
 * Back button of {@link PanelBookmarkFragment}: navigates back from the fragment's root view.
 */
public final class BookmarkInfoClickListener implements View.OnClickListener {

    public final PanelBookmarkFragment fragment;

    public BookmarkInfoClickListener(PanelBookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // rootView is read at click time, so it must already be assigned whenever the button can
        // be clicked.
        e_2.r(fragment.rootView).f();
    }
}
