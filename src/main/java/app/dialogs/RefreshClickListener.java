/*
 * On click, reloads categories by calling EducationDialog.loadCategories, then hides the dialog's
 * refresh button once that call returns.
 */
package app.dialogs;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final EducationDialog fragment;

    @Override
    public final void onClick(View view) {
        EducationDialog dialog = this.fragment;
        dialog.loadCategories();
        dialog.refreshButton.setVisibility(View.GONE);
    }

    public RefreshClickListener(EducationDialog fragment) {
        this.fragment = fragment;
    }
}
