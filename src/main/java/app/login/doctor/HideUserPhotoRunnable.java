package app.login.doctor;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

/**
 * Runnable that hides the user's image and shows the loading animation.
 */
public final class HideUserPhotoRunnable implements Runnable {

    public final LoginRegisterUserFragment fragment;

    public HideUserPhotoRunnable(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reversed by ShowUserPhotoRunnable; reads binding without a null check, so post it
     * only while the view exists.
     */
    @Override
    public void run() {
        // Hide the image and show the loading animation.
        fragment.binding.profileImage.setVisibility(View.GONE);
        fragment.binding.imageProgress.setVisibility(View.VISIBLE);
    }
}
