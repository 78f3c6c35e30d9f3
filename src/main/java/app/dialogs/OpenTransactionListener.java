/*
 * Click handler for the payment dialog's wallet button. It opens TransactionActivity using the
 * dialog's stored context field and then closes the payment dialog.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;

import com.calmelin.moshaverino.Activitys.TransactionActivity;

public final class OpenTransactionListener implements View.OnClickListener {
    public final PaymentDialog fragment;

    @Override
    public final void onClick(View view) {
        PaymentDialog fragment = this.fragment;
        fragment.startActivity(new Intent(fragment.context, TransactionActivity.class));
        fragment.dismiss();
    }

    public OpenTransactionListener(PaymentDialog fragment) {
        this.fragment = fragment;
    }
}
