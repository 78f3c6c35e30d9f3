/*
 * Puts the national-card slot into its uploading state, which the two ShowDoctorNationalCard
 * runnables reverse.
 */
package app.login.doctor;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Hides the banner image and shows the error animation.
 */
public final class HideDoctorNationalCardRunnable implements Runnable {

    public final LoginRegisterDoctorFragment fragment;

    public HideDoctorNationalCardRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * It must run on the main thread while binding is non-null.
     */
    @Override
    public final void run() {
        fragment.binding.nationalCardImage.setVisibility(View.GONE);
        fragment.binding.nationalCardProgress.setVisibility(View.VISIBLE);
    }
}
