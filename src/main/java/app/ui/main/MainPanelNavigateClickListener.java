package app.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import b.p.o;

import com.calmelin.moshaverino.Fragments.Main.MainPanelFragment;
import com.calmelin.moshaverino.R;

import java.util.Objects;

public final class MainPanelNavigateClickListener implements View.OnClickListener {
    public final MainPanelFragment fragment;

    public MainPanelNavigateClickListener(MainPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Creates an empty Bundle and adds "is_edit" boolean
        Bundle bundle = new Bundle();
        // is_edit true makes the target form edit the existing user instead of registering a new
        // one.
        bundle.putBoolean("is_edit", true);
        Objects.requireNonNull(fragment);

        // Check if current user is a doctor
        boolean isDoctor = fragment.userPrefs.isDoctor();

        // Configures navigation animations
        o navOptions = new o(false, -1, false, R.anim.anim_enter, R.anim.anim_exit, R.anim.anim_enter, R.anim.anim_exit);

        NavController navController = b.h.b.e_2.r(fragment.binding.rootLayout);

        int actionId;
        // Doctors go to the doctor form and everyone else to the user form. Both get the same
        // bundle and animations.
        if (isDoctor) {
            actionId = R.id.action_mainPanelFragment2_to_loginRegisterDoctorFragment2;
        } else {
            actionId = R.id.action_mainPanelFragment2_to_loginRegisterUserFragment2;
        }

        navController.d(actionId, bundle, navOptions);
    }
}
