/*
 * Opens the profile form in edit mode from the main panel. It passes is_edit true and picks the
 * doctor or user registration screen from userPrefs.isDoctor(), navigating with the shared enter
 * and exit animations.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.calmelin.moshaverino.Fragments.Main.MainPanelFragment;
import com.calmelin.moshaverino.R;

import java.util.Objects;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

public final class MainPanelNavigateClickListener implements View.OnClickListener {
    public final MainPanelFragment fragment;

    public MainPanelNavigateClickListener(MainPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Creates an empty Bundle and adds "is_edit" boolean
        Bundle bundle = new Bundle();
        // is_edit true is what makes UserSubmitListener send an edit call instead of a register
        // call on the user form.
        bundle.putBoolean("is_edit", true);
        Objects.requireNonNull(fragment);

        // Check if current user is a doctor
        boolean isDoctor = fragment.userPrefs.isDoctor();

        // Configures navigation animations
        NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build();

        // The controller is looked up from the panel's root view, so that view must sit inside a
        // navigation host or the lookup throws.
        NavController navController = Navigation.findNavController(fragment.binding.rootView);

        int actionId;
        // Doctors go to the doctor form and everyone else goes to the user form; both actions
        // share the same bundle and animations.
        if (isDoctor) {
            actionId = R.id.action_mainPanelFragment2_to_loginRegisterDoctorFragment2;
        } else {
            actionId = R.id.action_mainPanelFragment2_to_loginRegisterUserFragment2;
        }

        navController.navigate(actionId, bundle, navOptions);
    }
}
