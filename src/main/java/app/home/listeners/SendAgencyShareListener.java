package app.home.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

public final class SendAgencyShareListener implements View.OnClickListener {
    public final HomeSendAgencyFragment sendAgencyFragment;

    public SendAgencyShareListener(HomeSendAgencyFragment fragment) {
        this.sendAgencyFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Acts on the send-agency fragment's binding.root, not on the clicked view.
        b.h.b.e_2.r(sendAgencyFragment.binding.root).f();
    }
}
