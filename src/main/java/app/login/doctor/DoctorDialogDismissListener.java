/*
 * Stateless dialog button handler that dismisses the dialog whichever button was pressed; INSTANCE
 * is shared.
 */
package app.login.doctor;

import android.content.DialogInterface;

public final class DoctorDialogDismissListener implements DialogInterface.OnClickListener {

    public static final DoctorDialogDismissListener INSTANCE = new DoctorDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
