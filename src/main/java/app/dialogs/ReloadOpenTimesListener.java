/*
 * Click handler for the open-time picker's refresh button: it starts loadOpenTimes on the stored
 * dialog, then hides its refreshButton.
 */
package app.dialogs;

import android.view.View;

public final class ReloadOpenTimesListener implements View.OnClickListener {
    public final OpenTimePickerDialog fragment;

    @Override
    public final void onClick(View view) {
        OpenTimePickerDialog fragment = this.fragment;
        fragment.loadOpenTimes();
        // This runs right after loadOpenTimes returns, not when any result arrives.
        fragment.refreshButton.setVisibility(View.GONE);
    }

    public ReloadOpenTimesListener(OpenTimePickerDialog fragment) {
        this.fragment = fragment;
    }
}
