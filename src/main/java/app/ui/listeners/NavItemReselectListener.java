/*
 * Ignores a reselected bottom navigation tab. Its shared INSTANCE keeps no state, so the same
 * object can be registered on any number of navigation views.
 */
package app.ui.listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavItemReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final NavItemReselectListener INSTANCE = new NavItemReselectListener();

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        // reselecting the current tab does nothing
    }
}
