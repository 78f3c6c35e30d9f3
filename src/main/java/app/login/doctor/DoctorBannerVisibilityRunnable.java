package app.login.doctor;

import android.view.View;

/**
 * Runnable that shows the second photo view and hides its loading view after a failed upload.
 */
public final class DoctorBannerVisibilityRunnable implements Runnable {

    public final DoctorUploadCallback owner;

    public DoctorBannerVisibilityRunnable(DoctorUploadCallback owner) {
        this.owner = owner;
    }

    /**
     * Same view changes as DoctorSecondPhotoVisibilityRunnable, posted from onFailure; reads
     * binding without a null check.
     */
    @Override
    public void run() {
        owner.fragment.binding.nationalCardImage.setVisibility(View.VISIBLE);
        owner.fragment.binding.nationalCardProgress.setVisibility(View.GONE);
    }
}
