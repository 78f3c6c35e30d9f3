package app.login.doctor;

import android.content.DialogInterface;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

public final class RegisterDoctorDialogListener implements DialogInterface.OnClickListener {

    public final LoginRegisterDoctorFragment fragment;

    public RegisterDoctorDialogListener(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button of the dialog does the same thing, because which is ignored: requestPermissions
        // gets storagePermissions and 100.
        this.fragment.requestPermissions(this.fragment.storagePermissions, 100);
    }
}
