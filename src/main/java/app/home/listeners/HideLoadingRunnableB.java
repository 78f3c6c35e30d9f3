package app.home.listeners;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

/**
 * Hides coverImage and shows successAnimation, the reverse of ShowPreviewRunnableC and D. binding
 * must be non-null when it runs.
 */
public final class HideLoadingRunnableB implements Runnable {
    public final HomeSendAgencyFragment fragment;

    public HideLoadingRunnableB(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void run() {
        HomeSendAgencyFragment homeSendAgencyFragment = this.fragment;
        homeSendAgencyFragment.binding.coverImage.setVisibility(8);
        homeSendAgencyFragment.binding.successAnimation.setVisibility(0);
    }
}
