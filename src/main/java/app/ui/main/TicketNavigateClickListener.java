package app.ui.main;

import android.os.Bundle;

import androidx.navigation.NavController;

import b.p.o;

import com.calmelin.moshaverino.Fragments.Main.MainSupportFragment;
import com.calmelin.moshaverino.R;

public final class TicketNavigateClickListener implements android.view.View.OnClickListener {
    public final MainSupportFragment fragment;

    public TicketNavigateClickListener(MainSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Configures navigation animations
        o navOptions = new o(false, -1, false, R.anim.anim_enter, R.anim.anim_exit, R.anim.anim_enter, R.anim.anim_exit);

        NavController navController = b.h.b.e_2.r(fragment.binding.rootLayout);

        int actionId = R.id.action_mainSupportFragment2_to_myTicketFragment;

        // The bundle is empty: the ticket screen gets no arguments from here, only the shared
        // enter and exit animations.
        Bundle bundle = new Bundle();

        // Navigates with custom navOptions and bundle
        navController.d(actionId, bundle, navOptions);
    }
}
