package app.home.listeners;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

/**
 * Hides resumeImage and shows resumeProgress, the reverse of ShowImageLoadingRunnable. It reads
 * binding unchecked, so binding must be non-null.
 */
public final class HideLoadingRunnable implements Runnable {
    public final HomeSendAgencyFragment fragment;

    public HideLoadingRunnable(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void run() {
        HomeSendAgencyFragment homeSendAgencyFragment = this.fragment;
        homeSendAgencyFragment.binding.resumeImage.setVisibility(8);
        homeSendAgencyFragment.binding.resumeProgress.setVisibility(0);
    }
}
