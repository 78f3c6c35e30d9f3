package app.login.doctor;

import android.view.View;

import app.dialogs.ExpertDialogFragment;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Handles click events that open the selection dialog of the doctor's form.
 */
public final class DoctorDialogClickListener implements View.OnClickListener {

    public final LoginRegisterDoctorFragment fragment;

    public DoctorDialogClickListener(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every click creates a new dialog and stores it in degreePicker, replacing any earlier
     * instance.
     */
    @Override
    public void onClick(View v) {
        // Show the selection dialog.
        fragment.degreePicker = new ExpertDialogFragment(fragment.getContext(), fragment);
        fragment.degreePicker.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }
}
