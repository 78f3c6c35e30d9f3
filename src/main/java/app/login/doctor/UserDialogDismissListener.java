/*
 * Same as DoctorDialogDismissListener: any dialog button press only dismisses the dialog, and one
 * stateless INSTANCE is shared.
 */
package app.login.doctor;

import android.content.DialogInterface;

public final class UserDialogDismissListener implements DialogInterface.OnClickListener {

    public static final UserDialogDismissListener INSTANCE = new UserDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
