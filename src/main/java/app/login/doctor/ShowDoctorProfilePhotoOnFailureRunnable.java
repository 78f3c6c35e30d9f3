package app.login.doctor;

import android.view.View;

public final class ShowDoctorProfilePhotoOnFailureRunnable implements Runnable {

    public final DoctorProfilePhotoUploadCallback owner;

    public ShowDoctorProfilePhotoOnFailureRunnable(DoctorProfilePhotoUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DoctorProfilePhotoUploadCallback callback = this.owner;
        // Shows profileImage and hides imageProgress on the DoctorProfilePhotoUploadCallback's fragment.
        // This touches views, so it must run on the main thread.
        callback.fragment.binding.profileImage.setVisibility(View.VISIBLE);
        callback.fragment.binding.imageProgress.setVisibility(View.GONE);
    }
}
