/*
 * Restores the profile photo once its upload step ends, reaching the views through the callback's
 * fragment; it changes view visibility, so it must run on the UI thread.
 */
package app.login.doctor;

import android.view.View;

/**
 * Shows profileImage and hides imageProgress, reversing HideUserPhotoRunnable.
 */
public final class ShowUserPhotoRunnable implements Runnable {

    public final UserPhotoUploadCallback owner;

    public ShowUserPhotoRunnable(UserPhotoUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.binding.profileImage.setVisibility(View.VISIBLE);
        owner.fragment.binding.imageProgress.setVisibility(View.GONE);
    }
}
