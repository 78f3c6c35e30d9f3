package app.ui.panel;

import android.view.View;

import app.dialogs.ConfirmDialogHelper;

import com.calmelin.moshaverino.Fragments.PanelOption.PanelTimeFragment;

/**
 * Confirm button of {@link PanelTimeFragment}: asks the user to confirm the selected times;
 * the confirmation itself is handled by {@link TimeConfirmCallback}.
 */
public final class TimeConfirmClickListener implements View.OnClickListener {

    public final PanelTimeFragment fragment;

    public TimeConfirmClickListener(PanelTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built for each click and handed to the callback, which dismisses it
        // after sending.
        ConfirmDialogHelper dialog = new ConfirmDialogHelper(fragment.getContext());
        dialog.showConfirm(new TimeConfirmCallback(fragment, dialog), "آیا به زمان های انتخاب شده اطمینان دارید؟");
    }
}
