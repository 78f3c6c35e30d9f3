/*
 * Hides the doctor form's submit progress indicator and shows its submit button again. As a
 * Runnable it changes nothing until something calls run().
 */
package app.login.doctor;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

public final class DoctorHideProgressRunnable implements Runnable {
    public final LoginRegisterDoctorFragment fragment;

    public DoctorHideProgressRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The two visibility changes undo a progress-for-button swap.
        fragment.binding.submitProgress.setVisibility(View.GONE);
        fragment.binding.submitButton.setVisibility(View.VISIBLE);
    }
}
