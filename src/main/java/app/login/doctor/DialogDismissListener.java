package app.login.doctor;

import android.content.DialogInterface;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * It is stateless, so one shared INSTANCE serves every dialog. Any button just dismisses it.
     */
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int value = LoginRegisterDoctorFragment.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
