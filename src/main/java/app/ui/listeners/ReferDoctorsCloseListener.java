/*
 * Finishes ReferDoctorsActivity when the view this listener is set on is clicked, removing that
 * screen from the back stack.
 */
package app.ui.listeners;

import android.view.View;

import com.calmelin.moshaverino.Activitys.ReferDoctorsActivity;

public final class ReferDoctorsCloseListener implements View.OnClickListener {
    public final ReferDoctorsActivity activity;

    public ReferDoctorsCloseListener(ReferDoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
