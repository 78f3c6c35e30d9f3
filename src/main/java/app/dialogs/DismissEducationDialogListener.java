/*
 * Dismisses the EducationDialog it was built with whenever the view it is attached to is clicked.
 */
package app.dialogs;

import android.view.View;

public final class DismissEducationDialogListener implements View.OnClickListener {
    public final EducationDialog fragment;

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }

    public DismissEducationDialogListener(EducationDialog fragment) {
        this.fragment = fragment;
    }
}
