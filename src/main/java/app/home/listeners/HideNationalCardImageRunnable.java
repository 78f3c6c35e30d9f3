package app.home.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

/**
 * Hides coverImage and shows successAnimation, the reverse of ShowNationalCardImageRunnable and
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
        homeSendAgencyFragment.binding.coverImage.setVisibility(View.GONE);
        homeSendAgencyFragment.binding.successAnimation.setVisibility(View.VISIBLE);
    }
}
