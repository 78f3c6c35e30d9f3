package app.login.doctor;

import app.dialogs.PermissionDialog;

public final class ActivityFinishCallback implements PermissionDialog.OnConfirmListener {

    public final DoctorRegisterCallback host;

    public ActivityFinishCallback(DoctorRegisterCallback host) {
        this.host = host;
    }

    @Override
    public final void onConfirm() {
        // On confirm, calls finish() on the host fragment's requireActivity() without any further check.
        this.host.fragment.requireActivity().finish();
    }
}
