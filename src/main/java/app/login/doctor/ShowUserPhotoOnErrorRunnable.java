package app.login.doctor;

import android.view.View;

/**
 * Runnable that shows the photo view and hides the progress bar.
 */
public final class ShowUserPhotoOnErrorRunnable implements Runnable {

    public final UserPhotoUploadTask owner;

    public ShowUserPhotoOnErrorRunnable(UserPhotoUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reads binding without a null check, so it must run only while the fragment's view
        // exists.
        owner.fragment.binding.profileImage.setVisibility(View.VISIBLE);
        owner.fragment.binding.imageProgress.setVisibility(View.GONE);
    }
}
