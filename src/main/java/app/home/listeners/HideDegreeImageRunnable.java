package app.home.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

public final class HideDegreeImageRunnable implements Runnable {
    public final HomeSendAgencyFragment sendAgencyFragment;

    public HideDegreeImageRunnable(HomeSendAgencyFragment fragment) {
        this.sendAgencyFragment = fragment;
    }

    @Override
    public final void run() {
        // Swaps the degree image (avatarImage) for its progress (loadingAnimation); GONE also frees
        // the image's layout space.
        sendAgencyFragment.binding.degreeImage.setVisibility(View.GONE);
        sendAgencyFragment.binding.degreeProgress.setVisibility(View.VISIBLE);
    }
}
