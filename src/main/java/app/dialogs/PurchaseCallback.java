/*
 * Handles the server reply to a product purchase started from PaymentDialog. Every outcome first
 * restores the pay button and hides the progress view. After that, a transport failure, an
 * unsuccessful or "nook" reply, and the statuses ok and not_enough_wallet each lead to a different
 * showError call.
 */
package app.dialogs;

import android.view.View;

import app.model.Order;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseCallback implements Callback<Order> {
    public final PaymentDialog fragment;

    public PurchaseCallback(PaymentDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        fragment. payButton.setVisibility(View.VISIBLE);
        fragment.submitProgress.setVisibility(View.GONE);
        PaymentDialog.showError(fragment,2,"");
    }
    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        fragment.  payButton.setVisibility(View.VISIBLE);

        fragment.submitProgress.setVisibility(View.GONE);
        // An HTTP error and a "nook" status take the same path: showError with code 1 and no text.
        if (response.isSuccessful() && !response.body().getStatus().equals("nook")) {

            switch (response.body().getStatus()){
                   case"ok":
                       PaymentDialog.showError(fragment,3,"محصول شما با موفقیت خریداری شد.\n برای اطلاع از وضعیت محصول به صفحه گزارشات مراجعه کنید");
                       fragment.callback.onResult("ok");
                       fragment.dismiss();
                       break;

                   // Unlike ok, this case leaves the dialog open and sends nothing to the
                   // callback; any status not listed shows nothing at all.
                   case "not_enough_wallet":
                       PaymentDialog.showError(fragment,3,"متاسفانه مبلغ قابل پرداخت از موجودی کیف پول شما بیشتر می باشد\n" +
                               " لطفا جهت شارژ کیف پول خود بر روی دکمه کیف پول کلیک کنید");
                       break;


            }
        }else {
            PaymentDialog.showError(fragment,1,"");
        }

    }
}
