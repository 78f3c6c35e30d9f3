/*
 * Handles the server reply to a turn reservation made from PaymentDialog. Both methods first bring
 * back the pay button and hide submitProgress, so the user can try again after any outcome. Known
 * statuses show a code-3 message. ok reports "ok" to the dialog's callback and closes the dialog.
 * A turn that no longer exists, or was taken by someone else, reports "nook" and also closes it.
 */
package app.dialogs;

import android.view.View;

import app.model.Order;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReserveTurnCallback implements Callback<Order> {
    public final PaymentDialog fragment;

    public ReserveTurnCallback(PaymentDialog fragment) {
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
        // A successful HTTP reply whose status is "nook" is treated the same as an HTTP error.
        if (response.isSuccessful() && !response.body().getStatus().equals("nook")) {
            switch (response.body().getStatus()) {
                case "ok":

                    PaymentDialog.showError(fragment,3,"نوبت شما با موفقیت رزرو شد.\n برای اطلاع از وضعیت نوبت رزرو شده به صفحه گزارشات مراجعه کنید");
                    fragment.callback.onResult("ok");
                    fragment.dismiss();
                    break;
                case "not_enough_wallet":
                    // The dialog stays open so the user can top up the wallet
                    PaymentDialog.showError(fragment,3,"متاسفانه مبلغ قابل پرداخت از موجودی کیف پول شما بیشتر می باشد\n" +
                            " لطفا جهت شارژ کیف پول خود بر روی دکمه کیف پول کلیک کنید");
                    break;
                // Both unavailable-turn cases close the dialog and pass "nook", so the caller can
                // tell the reservation did not go through.
                case "not_exist_turns":
                    PaymentDialog.showError(fragment,3,"متاسفانه نوبت انتخاب شده توسط درمانگر غیر فعال شده است");
                    fragment.callback.onResult("nook");
                    fragment.dismiss();
                    break;
                case "get_this_time":
                    PaymentDialog.showError(fragment,3,"متاسفانه این نوبت توسط شخص دیگری رزرو شده است");
                    fragment.callback.onResult("nook");
                    fragment.dismiss();
                    break;
            }

        } else {

            PaymentDialog.showError(fragment,1,"");

        }

    }
}
