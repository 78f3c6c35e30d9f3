/*
 * Click handler that closes the payment DialogFragment without sending anything. PaymentDialog
 * attaches it to its exit button.
 */
package app.dialogs;

import android.view.View;

public final class DismissPaymentListener implements View.OnClickListener {
    public final PaymentDialog fragment;

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }

    public DismissPaymentListener(PaymentDialog fragment) {
        this.fragment = fragment;
    }
}
