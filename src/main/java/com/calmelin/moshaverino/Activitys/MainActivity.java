/*
 * Builds the main screen by inflating its layout and binding the bottom navigation and divider
 * views by hand. It then connects the bottom navigation to the navigation host's controller and
 * colors the window and views for light or dark mode. As a CompletionListener, the activity's
 * callbacks hide or show the bottom navigation, so they rely on onCreate having set binding.
 */
package com.calmelin.moshaverino.Activitys;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.DividerBinding;
import app.ui.binding.MainScreenBinding;
import app.network.api.CompletionListener;
import app.ui.listeners.NavItemReselectListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.ui.NavigationUI;

import com.calmelin.moshaverino.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;


public class MainActivity extends AppCompatActivity implements CompletionListener
{
    public MainScreenBinding binding;
    public static final int REQUEST_CODE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inflate the layout and bind its views
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.activity_main, null, false);
        // missingId names whichever lookup is still pending, so when a required view is absent the
        // exception at the end reports that view's resource name.
        int missingId = R.id.btnnav_main;
        BottomNavigationView bottomNav = (BottomNavigationView) rootView.findViewById(R.id.btnnav_main);
        if (bottomNav != null) {
            missingId = R.id.ly_line;
            View lineLayout = rootView.findViewById(R.id.ly_line);
            if (lineLayout != null) {
                View line = lineLayout.findViewById(R.id.view_line);
                // A missing inner divider view throws at once with its own resource name, because
                // it is looked up inside the line layout rather than the root.
                if (line == null) {
                    String resourceName = lineLayout.getResources().getResourceName(R.id.view_line);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                DividerBinding divider = new DividerBinding((RelativeLayout) lineLayout, line);
                RelativeLayout root = (RelativeLayout) rootView;
                // The root RelativeLayout is passed as both the first and last binding arguments,
                // and setContentView then shows that same root.
                binding = new MainScreenBinding(root, bottomNav, divider, root);
                setContentView(root);

                // nav controller
                NavHostFragment navHostFragment =
                        (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

                // getNavController is called directly on the lookup result, so the layout is
                // expected to hold a NavHostFragment with id nav_host_fragment.
                NavController navController = navHostFragment.getNavController();

                // setup navigation bar
                BottomNavigationView bottomNavigationView = binding.bottomNavigation;

                // Taps on bottom navigation items navigate to the matching destinations;
                // reselecting the current item goes to the shared NavItemReselectListener
                // instance.
                NavigationUI.setupWithNavController(bottomNavigationView, navController);
                binding.bottomNavigation.setOnNavigationItemReselectedListener(NavItemReselectListener.INSTANCE);

                // get the current theme from configuration
                int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                // Masking uiMode keeps only the night bits; UI_MODE_NIGHT_UNDEFINED matches
                // neither case and so is treated as light.
                boolean isDark = false;
                switch (currentNightMode) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        // light mode
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        // dark mode
                        isDark = true;
                        break;
                };

                // The two branches swap the slc_btnnav_light and slc_btnnav_dark selectors between
                // the bottom bar's background tint and its icon tint.
                if (isDark) {
                    // dark theme colors
                    getWindow().setStatusBarColor(getResources().getColor(R.color.black));
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                    binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.primary_dark));
                    binding.divider.divider.setBackgroundColor(getResources().getColor(R.color.black));
                    binding.bottomNavigation.setBackgroundTintList(getResources().getColorStateList(R.color.slc_btnnav_light));
                    binding.bottomNavigation.setItemIconTintList(getResources().getColorStateList(R.color.slc_btnnav_dark));
                } else {
                    // light theme colors
                    getWindow().setStatusBarColor(getResources().getColor(R.color.blue1));
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.primary_light));
                    binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.primary_light));
                    binding.divider.divider.setBackgroundColor(getResources().getColor(R.color.blue1));
                    binding.bottomNavigation.setBackgroundTintList(getResources().getColorStateList(R.color.slc_btnnav_dark));
                    binding.bottomNavigation.setItemIconTintList(getResources().getColorStateList(R.color.slc_btnnav_light));
                }
                return;
            }
        }
        // Reached only when the bottom navigation or line layout lookup failed.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onSuccess() {
        // A completed operation hides the bottom navigation; binding is set only once onCreate
        // succeeds, so a call before that finds it null.
        binding.bottomNavigation.setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        // A failed operation makes the bottom navigation visible again.
        binding.bottomNavigation.setVisibility(View.VISIBLE);
    }
}
