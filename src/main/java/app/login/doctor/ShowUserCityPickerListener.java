package app.login.doctor;

import app.dialogs.ProvinceCityPickerDialog;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

/**
 * Opens the city picker for the user form. Unlike ShowUserEducationDialogListener, it keeps no reference to
 * the dialog.
 */
public final class ShowUserCityPickerListener implements android.view.View.OnClickListener {
    public final LoginRegisterUserFragment fragment;

    public ShowUserCityPickerListener(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Creates ProvinceCityPickerDialog and shows it
        ProvinceCityPickerDialog dialog = new ProvinceCityPickerDialog(fragment.getContext(), fragment);
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }
}
