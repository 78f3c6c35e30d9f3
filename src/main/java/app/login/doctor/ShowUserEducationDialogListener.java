/*
 * Opens the education dialog for the user form, created with the "user" type and the fragment as
 * its second argument, and shows it through the activity's fragment manager.
 */
package app.login.doctor;

import app.dialogs.EducationDialog;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

public final class ShowUserEducationDialogListener implements android.view.View.OnClickListener {
    public final LoginRegisterUserFragment fragment;

    public ShowUserEducationDialogListener(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Creates EducationDialog with "user" type
        EducationDialog dialog = new EducationDialog(fragment.getContext(), fragment, "user");

        // The dialog is stored in the fragment's loadingController before it is shown, so each tap
        // replaces the previously stored dialog reference.
        fragment.loadingController = dialog;

        // Shows dialog
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }
}
