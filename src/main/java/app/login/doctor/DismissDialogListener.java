package app.login.doctor;

import android.content.DialogInterface;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every dialog; any button only dismisses it.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int value = LoginRegisterUserFragment.DEFAULT_STATE;
        dialog.dismiss();
    }
}
