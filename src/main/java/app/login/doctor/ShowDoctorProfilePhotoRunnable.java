package app.login.doctor;

import android.view.View;

/**
 * Shows the thumbnail again and hides the progress view once the profile photo upload has finished.
 */
public final class ShowDoctorProfilePhotoRunnable implements Runnable {

    public final DoctorProfilePhotoUploadCallback callback;

    public ShowDoctorProfilePhotoRunnable(DoctorProfilePhotoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.binding.profileImage.setVisibility(View.VISIBLE);
        callback.fragment.binding.imageProgress.setVisibility(View.GONE);
    }
}
