package app.home.listeners;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

/**
 * Hides nationalCardImage and shows nationalCardProgress, the reverse of ShowPreviewRunnableC and D. binding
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
        homeSendAgencyFragment.binding.nationalCardImage.setVisibility(8);
        homeSendAgencyFragment.binding.nationalCardProgress.setVisibility(0);
    }
}
