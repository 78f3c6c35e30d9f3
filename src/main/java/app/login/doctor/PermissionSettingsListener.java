package app.login.doctor;

import android.content.DialogInterface;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

/**
 * The "موافقم" button of the storage rationale dialog on the user form: asks for the storage
 * permissions with request code 100, as RegisterDoctorDialogListener does on the doctor form.
 */
public final class PermissionSettingsListener implements DialogInterface.OnClickListener {

    public final LoginRegisterUserFragment fragment;

    public PermissionSettingsListener(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.requestPermissions(fragment.storagePermissions, 100);
    }
}
