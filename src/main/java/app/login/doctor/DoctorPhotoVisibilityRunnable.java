package app.login.doctor;

import android.view.View;

/**
 * Runnable that shows the doctor's photo view and hides the progress bar.
 */
public final class DoctorPhotoVisibilityRunnable implements Runnable {

    public final PhotoOwner owner;

    public DoctorPhotoVisibilityRunnable(PhotoOwner owner) {
        this.owner = owner;
    }

    /**
     * Reads binding without a null check, so it must run only while the fragment's view exists.
     */
    @Override
    public void run() {
        owner.fragment.binding.degreeImage.setVisibility(View.VISIBLE);
        owner.fragment.binding.degreeProgress.setVisibility(View.GONE);
    }
}
