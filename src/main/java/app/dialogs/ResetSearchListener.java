package app.dialogs;

import android.view.View;

public final class ResetSearchListener implements View.OnClickListener {
    public final ExpertDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        ExpertDialogFragment fragment = this.fragment;
        fragment.loadExperts();
        fragment.refreshButton.setVisibility(View.GONE);
    }

    public ResetSearchListener(ExpertDialogFragment fragment) {
        this.fragment = fragment;
    }
}
