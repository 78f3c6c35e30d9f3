/*
 * Adapts a ConfirmListener to a view click: every click calls onConfirm, with no checks or state
 * of its own.
 */
package app.dialogs;

import android.view.View;

public final class ButtonActionClickListener implements View.OnClickListener {
    public final ConfirmDialogHelper.ConfirmListener action;

    @Override
    public final void onClick(View view) {
        this.action.onConfirm();
    }

    public ButtonActionClickListener(ConfirmDialogHelper.ConfirmListener action) {
        this.action = action;
    }
}
