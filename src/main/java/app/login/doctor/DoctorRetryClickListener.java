package app.login.doctor;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Handles click events for the retry button on the doctor's profile screen.
 */
public final class DoctorRetryClickListener implements View.OnClickListener {

    public final LoginRegisterDoctorFragment fragment;

    public DoctorRetryClickListener(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hiding retryButton after starting the reload keeps a second click from starting another load
     * meanwhile.
     */
    @Override
    public void onClick(View v) {
        // Load the profile again.
        fragment.loadDoctorProfile();
        // Hide the retry button after the retry click.
        fragment.binding.errorState.retryButton.setVisibility(View.GONE);
    }
}
