package app.home.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

/**
 * Hides resumeImage and shows resumeProgress, the reverse of ShowResumeImageRunnable. It reads
 * binding unchecked, so binding must be non-null.
 */
public final class HideResumeImageRunnable implements Runnable {
    public final HomeSendAgencyFragment fragment;

    public HideResumeImageRunnable(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void run() {
        HomeSendAgencyFragment homeSendAgencyFragment = this.fragment;
        homeSendAgencyFragment.binding.resumeImage.setVisibility(View.GONE);
        homeSendAgencyFragment.binding.resumeProgress.setVisibility(View.VISIBLE);
    }
}
