/*
 * Back-button listener that leaves the send-agency screen by calling navigateUp on the navigation
 * controller found from the fragment's root view.
 */
package app.home.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import androidx.navigation.Navigation;

public final class SendAgencyBackListener implements View.OnClickListener {
    public final HomeSendAgencyFragment sendAgencyFragment;

    public SendAgencyBackListener(HomeSendAgencyFragment fragment) {
        this.sendAgencyFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Acts on the send-agency fragment's binding.root, not on the clicked view.
        Navigation.findNavController(sendAgencyFragment.binding.rootView).navigateUp();
    }
}
