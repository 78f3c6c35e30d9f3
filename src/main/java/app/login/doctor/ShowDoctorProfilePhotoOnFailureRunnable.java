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
        // Shows thumbnailImage and hides successAnimation on the DoctorProfilePhotoUploadCallback's fragment.
        // This touches views, so it must run on the main thread.
        callback.fragment.binding.thumbnailImage.setVisibility(View.VISIBLE);
        callback.fragment.binding.successAnimation.setVisibility(View.GONE);
    }
}
