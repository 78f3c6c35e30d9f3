/*
 * On click, closes the Dialog held by a ConfirmDialogHelper, reaching it through the helper's
 * public dialog field.
 */
package app.dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ConfirmDialogHelper dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dialog.dismiss();
    }

    public DismissClickListener(ConfirmDialogHelper dialog) {
        this.dialog = dialog;
    }
}
