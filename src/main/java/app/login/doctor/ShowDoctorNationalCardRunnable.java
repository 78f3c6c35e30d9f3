package app.login.doctor;

import android.view.View;

/**
 * Runnable that shows the national-card view and hides its loading view.
 */
public final class ShowDoctorNationalCardRunnable implements Runnable {

    public final DoctorNationalCardUploadCallback owner;

    public ShowDoctorNationalCardRunnable(DoctorNationalCardUploadCallback owner) {
        this.owner = owner;
    }

    /**
     * Posted after every upload response, so bannerImage reappears whether or not the upload
     * succeeded.
     */
    @Override
    public void run() {
        owner.fragment.binding.nationalCardImage.setVisibility(View.VISIBLE);
        owner.fragment.binding.nationalCardProgress.setVisibility(View.GONE);
    }
}
