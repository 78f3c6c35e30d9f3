package app.ui.listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds no state, so the single shared INSTANCE can serve every caller.
 */
public final class NavItemSelectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final NavItemSelectListener INSTANCE = new NavItemSelectListener();

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        // reselecting the current tab does nothing
    }
}
