package app.dialogs;

import android.content.Intent;
import android.view.View;

import com.calmelin.moshaverino.Activitys.TransactionActivity;

public final class OpenTransactionListener implements View.OnClickListener {
    public final PaymentDialog fragment;

    @Override
    public final void onClick(View view) {
        PaymentDialog fragment = this.fragment;
        fragment.B0(new Intent(fragment.context, TransactionActivity.class));
        fragment.E0(false, false);
    }

    public OpenTransactionListener(PaymentDialog fragment) {
        this.fragment = fragment;
    }
}
