/*
 * Handles the server reply to a workshop purchase from PaymentDialog, following the same pattern
 * as the other payment callbacks here. The pay button and progress view are reset before anything
 * else. Then the status decides which message appears and whether the dialog closes.
 */
package app.dialogs;

import android.view.View;

import app.model.Order;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkshopPurchaseCallback implements Callback<Order> {
    public final PaymentDialog fragment;

    public WorkshopPurchaseCallback(PaymentDialog fragment) {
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
        // An unsuccessful HTTP reply and a "nook" status both show code 1 with empty text.
        if (response.isSuccessful() && !response.body().getStatus().equals("nook")) {

              switch (response.body().getStatus()){
                  case"ok":
                      PaymentDialog.showError(fragment,3,"کارگاه مورد نظر با موفقیت خریداری شد.\n برای اطلاع از وضعیت نوبت رزرو شده به صفحه گزارشات مراجعه کنید");
                      fragment.callback.onResult("ok");
                      fragment.dismiss();
                      break;
                  // The dialog stays open and the callback is not told anything, so the user can
                  // press pay again.
                  case "not_enough_wallet":
                      PaymentDialog.showError(fragment,3,"متاسفانه مبلغ قابل پرداخت از موجودی کیف پول شما بیشتر می باشد\n" +
                              " لطفا جهت شارژ کیف پول خود بر روی دکمه کیف پول کلیک کنید");
                      break;
                  // A workshop that was already bought closes the dialog and reports "nook", the
                  // same signal a failed reservation gives.
                  case "you_are_get_this_workshop":
                      PaymentDialog.showError(fragment,3,"این کارگاه قبلا خریداری شده است");
                      fragment.callback.onResult("nook");
                      fragment.dismiss();
                      break;

              }

        } else {
            PaymentDialog.showError(fragment,1,"");


        }

    }
}
