package app.dialogs;

import android.view.View;

public final class DismissSearchDialogListener implements View.OnClickListener {
    public final ExpertDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }

    public DismissSearchDialogListener(ExpertDialogFragment fragment) {
        this.fragment = fragment;
    }
}
