package app.login.doctor;

import android.view.View;

/**
 * Runnable that shows the degree image view and hides the progress bar.
 */
public final class DoctorDegreeVisibilityRunnable implements Runnable {

    public final PhotoOwner owner;

    public DoctorDegreeVisibilityRunnable(PhotoOwner owner) {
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
