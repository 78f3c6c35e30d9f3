package app.login.doctor;

import android.view.View;

/**
 * Shows logoImage and hides loadingAnimation, reversing HideUserPhotoRunnable.
 */
public final class ShowUserPhotoRunnable implements Runnable {

    public final UserPhotoUploadCallback owner;

    public ShowUserPhotoRunnable(UserPhotoUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.binding.logoImage.setVisibility(View.VISIBLE);
        owner.fragment.binding.loadingAnimation.setVisibility(View.GONE);
    }
}
