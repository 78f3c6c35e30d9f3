/*
 * A click handler that shows a ProvinceCityPickerDialog on the activity's fragment manager. The
 * dialog gets the registration fragment along with its context.
 */
package app.login.doctor;

import android.view.View;

import app.dialogs.ProvinceCityPickerDialog;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Opens the city picker dialog.
 */
public final class OpenCityPickerClickListener implements View.OnClickListener {

    public final LoginRegisterDoctorFragment fragment;

    public OpenCityPickerClickListener(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // No tag and no check for an open dialog, so every click shows a new dialog instance.
        new ProvinceCityPickerDialog(fragment.getContext(), fragment).show(
                fragment.requireActivity().getSupportFragmentManager(), null);
    }
}
