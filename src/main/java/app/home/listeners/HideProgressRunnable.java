package app.home.listeners;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

public final class HideProgressRunnable implements Runnable {
    public final HomeSendAgencyFragment sendAgencyFragment;

    public HideProgressRunnable(HomeSendAgencyFragment fragment) {
        this.sendAgencyFragment = fragment;
    }

    @Override
    public final void run() {
        // Swaps nationalCodeImage for nationalCodeStatus; GONE also frees the image's layout
        // space.
        sendAgencyFragment.binding.degreeImage.setVisibility(8);
        sendAgencyFragment.binding.degreeProgress.setVisibility(0);
    }
}
