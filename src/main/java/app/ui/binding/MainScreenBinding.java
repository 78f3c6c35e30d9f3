/*
 * Holds a screen's root, a BottomNavigationView, a nested DividerBinding and a content layout, and
 * stores every constructor argument. rootView and contentLayout are both RelativeLayout, so only
 * position keeps them apart: the first argument becomes rootView and the fourth becomes
 * contentLayout.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainScreenBinding {
    public final RelativeLayout rootView;

    public final BottomNavigationView bottomNavigation;

    public final DividerBinding divider;

    public final RelativeLayout contentLayout;

    public MainScreenBinding(
            RelativeLayout rootView,
            BottomNavigationView bottomNavigation,
            DividerBinding divider,
            RelativeLayout contentLayout
    ) {

        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.divider = divider;
        this.contentLayout = contentLayout;
    }
}
