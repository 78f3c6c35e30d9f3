/*
 * A click handler that builds an EducationDialog of kind "doctor" for the registration fragment
 * and shows it on the activity's fragment manager.
 */
package app.login.doctor;

import android.view.View;

import app.dialogs.EducationDialog;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Opens the EducationDialog for a doctor and stores the dialog reference in fragment.educationDialog.
 */
public final class OpenEducationDialogClickListener implements View.OnClickListener {

    public final LoginRegisterDoctorFragment fragment;

    public OpenEducationDialogClickListener(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Stored before show, so fragment.educationDialog always points at the most recently
        // opened dialog; each click replaces the earlier reference.
        fragment.educationDialog = new EducationDialog(fragment.getContext(), fragment, "doctor");
        fragment.educationDialog.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }
}
