/*
 * Pay button handler that blocks submission while a shown address field is empty. Otherwise it
 * opens a confirmation prompt whose accept callback gets both the payment dialog and the prompt.
 */
package app.dialogs;

import android.view.View;

import app.utils.ToastUtil;

public final class SubmitPaymentListener implements View.OnClickListener {
    public final PaymentDialog fragment;

    @Override
    public final void onClick(View view) {
        PaymentDialog fragment = this.fragment;
        // A visible address field must not be left empty
        if (fragment.addressInput.getVisibility() != View.GONE && fragment.addressInput.getText().toString().equals("")) {
            ToastUtil.showToast("لطفا در کادر بالا آدرسی را وارد کنید", fragment.getContext());
        } else {
            // A new helper is made on each click, and the callback keeps it so it can dismiss it.
            ConfirmDialogHelper confirmDialog = new ConfirmDialogHelper(fragment.context);
            confirmDialog.showConfirm(new ConfirmPaymentCallback(fragment, confirmDialog),
                    "آیا از مبلغ پرداختی اطمینان دارید؟");
        }
    }

    public SubmitPaymentListener(PaymentDialog fragment) {
        this.fragment = fragment;
    }
}
