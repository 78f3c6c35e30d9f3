package app.home.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

/**
 * Hides nationalCardImage and shows nationalCardProgress, the reverse of ShowNationalCardImageRunnable and
 * ShowNationalCardImageOnFailureRunnable. binding must be non-null when it runs.
 */
public final class HideNationalCardImageRunnable implements Runnable {
    public final HomeSendAgencyFragment fragment;

    public HideNationalCardImageRunnable(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void run() {
        HomeSendAgencyFragment homeSendAgencyFragment = this.fragment;
        homeSendAgencyFragment.binding.nationalCardImage.setVisibility(View.GONE);
        homeSendAgencyFragment.binding.nationalCardProgress.setVisibility(View.VISIBLE);
    }
}
