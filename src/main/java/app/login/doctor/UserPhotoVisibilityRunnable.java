package app.login.doctor;

import android.view.View;

/**
 * Runnable that shows the photo view and hides the progress bar.
 */
public final class UserPhotoVisibilityRunnable implements Runnable {

    public final PhotoOwner owner;

    public UserPhotoVisibilityRunnable(PhotoOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reads binding without a null check, so it must run only while the fragment's view
        // exists.
        owner.fragment.binding.rememberRadio.setVisibility(View.VISIBLE);
        owner.fragment.binding.progressBar.setVisibility(View.GONE);
    }
}
