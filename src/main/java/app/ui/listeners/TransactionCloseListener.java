/*
 * Finishes TransactionActivity when the view this listener is attached to is clicked, removing
 * that screen from the back stack.
 */
package app.ui.listeners;

import android.view.View;

import com.calmelin.moshaverino.Activitys.TransactionActivity;

public final class TransactionCloseListener implements View.OnClickListener {

    public final TransactionActivity activity;

    public TransactionCloseListener(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
