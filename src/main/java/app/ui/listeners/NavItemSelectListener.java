package app.ui.listeners;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds no state, so the single shared INSTANCE can serve every caller.
 */
public final class NavItemSelectListener implements BottomNavigationView.a_2 {
    public static final NavItemSelectListener INSTANCE = new NavItemSelectListener();
}
