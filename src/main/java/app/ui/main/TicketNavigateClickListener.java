/*
 * Navigates from the support screen to the ticket list with the shared enter and exit animations
 * and an empty argument bundle.
 */
package app.ui.main;

import android.os.Bundle;

import androidx.navigation.NavController;


import com.calmelin.moshaverino.Fragments.Main.MainSupportFragment;
import com.calmelin.moshaverino.R;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

public final class TicketNavigateClickListener implements android.view.View.OnClickListener {
    public final MainSupportFragment fragment;

    public TicketNavigateClickListener(MainSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Configures navigation animations
        NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build();

        // The controller is found through the support fragment's root layout, which must sit
        // inside a navigation host or findNavController throws.
        NavController navController = Navigation.findNavController(fragment.binding.rootLayout);

        // This action must belong to the current destination; navigating with it from any other
        // destination throws IllegalArgumentException.
        int actionId = R.id.action_mainSupportFragment2_to_myTicketFragment;

        Bundle bundle = new Bundle();

        // Navigates with custom navOptions and bundle
        navController.navigate(actionId, bundle, navOptions);
    }
}
