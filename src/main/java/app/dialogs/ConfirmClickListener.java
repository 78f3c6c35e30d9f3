/*
 * Click handler for the permission dialog's confirm button that runs the caller's confirm callback
 * first and then dismisses the dialog held by the PermissionDialog.
 */
package app.dialogs;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final PermissionDialog holder;
    public final PermissionDialog.OnConfirmListener listener;

    @Override
    public final void onClick(View view) {
        listener.onConfirm();
        holder.dialog.dismiss();
    }

    public ConfirmClickListener(PermissionDialog holder, PermissionDialog.OnConfirmListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
}
