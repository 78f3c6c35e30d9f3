/*
 * Dismisses the ExpertDialogFragment it was built with whenever the view it is attached to is
 * clicked.
 */
package app.dialogs;

import android.view.View;

public final class DismissExpertDialogListener implements View.OnClickListener {
    public final ExpertDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }

    public DismissExpertDialogListener(ExpertDialogFragment fragment) {
        this.fragment = fragment;
    }
}
