package app.login.doctor;

import android.view.View;

/**
 * Runnable that shows the second photo view and hides its loading view.
 */
public final class DoctorSecondPhotoVisibilityRunnable implements Runnable {

    public final DoctorUploadCallback owner;

    public DoctorSecondPhotoVisibilityRunnable(DoctorUploadCallback owner) {
        this.owner = owner;
    }

    /**
     * Posted after every upload response, so guestRadio reappears whether or not the upload
     * succeeded.
     */
    @Override
    public void run() {
        owner.fragment.binding.nationalCardImage.setVisibility(View.VISIBLE);
        owner.fragment.binding.nationalCardProgress.setVisibility(View.GONE);
    }
}
