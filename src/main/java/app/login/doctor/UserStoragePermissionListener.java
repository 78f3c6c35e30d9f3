/*
 * Dialog button handler that asks the system for the user form's storage permissions with request
 * code 100. The answer arrives in the fragment's onRequestPermissionsResult with that code,
 * whichever button was pressed.
 */
package app.login.doctor;

import android.content.DialogInterface;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

public final class UserStoragePermissionListener implements DialogInterface.OnClickListener {
    public final LoginRegisterUserFragment fragment;

    public UserStoragePermissionListener(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.requestPermissions(fragment.storagePermissions, 100);
    }
}
