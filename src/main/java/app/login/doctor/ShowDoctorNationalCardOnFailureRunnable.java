package app.login.doctor;

import android.view.View;

/**
 * Runnable that shows the national-card view and hides its loading view after a failed upload.
 */
public final class ShowDoctorNationalCardOnFailureRunnable implements Runnable {

    public final DoctorNationalCardUploadCallback owner;

    public ShowDoctorNationalCardOnFailureRunnable(DoctorNationalCardUploadCallback owner) {
        this.owner = owner;
    }

    /**
     * Same view changes as ShowDoctorNationalCardRunnable, posted from onFailure; reads
     * binding without a null check.
     */
    @Override
    public void run() {
        owner.fragment.binding.nationalCardImage.setVisibility(View.VISIBLE);
        owner.fragment.binding.nationalCardProgress.setVisibility(View.GONE);
    }
}
