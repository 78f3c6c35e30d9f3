/*
 * Closes the province and city picker on tap without reporting a selection, unlike
 * ChildClickListener, which calls the listener first.
 */
package app.dialogs;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final ProvinceCityPickerDialog dialog;

    public DialogDismissListener(ProvinceCityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
