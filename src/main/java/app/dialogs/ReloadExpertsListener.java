/*
 * Click handler for the expert dialog's refresh button: it starts loadExperts on the stored
 * fragment, then hides that fragment's refreshButton.
 */
package app.dialogs;

import android.view.View;

public final class ReloadExpertsListener implements View.OnClickListener {
    public final ExpertDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        ExpertDialogFragment fragment = this.fragment;
        fragment.loadExperts();
        // This runs right after loadExperts returns, not when its result arrives.
        fragment.refreshButton.setVisibility(View.GONE);
    }

    public ReloadExpertsListener(ExpertDialogFragment fragment) {
        this.fragment = fragment;
    }
}
