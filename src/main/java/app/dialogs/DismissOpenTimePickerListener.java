/*
 * Dismisses the OpenTimePickerDialog it was built with when clicked; it is attached to the
 * dialog's close button.
 */
package app.dialogs;

import android.view.View;

public final class DismissOpenTimePickerListener implements View.OnClickListener {
    public final OpenTimePickerDialog fragment;

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }

    public DismissOpenTimePickerListener(OpenTimePickerDialog fragment) {
        this.fragment = fragment;
    }
}
