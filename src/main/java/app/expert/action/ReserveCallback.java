/*
 * Handles the server's reply to a turn reservation for ExpertInfoFragment, turning the reply's
 * status into an error toast or a payment dialog. Network failures and unsuccessful HTTP replies
 * both hide the reserve spinner and show the button again, and a successful reply does the same
 * before branching on status. Only status "ok" goes on to payment, passing the turn id given to
 * the constructor into the dialog.
 */
package app.expert.action;

import android.view.View;

import app.dialogs.PaymentDialog;
import app.model.Order;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class ReserveCallback implements Callback<Order> {
    public final ExpertInfoFragment infoFragment;
    /**
     * Turn id handed on to the payment dialog as reserveLng; no request in this class sends it.
     */
    public final String turnId;

    public ReserveCallback(ExpertInfoFragment fragment, String str) {
        this.infoFragment = fragment;
        this.turnId = str;
    }

    // Called when the request fails
    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        ExpertInfoFragment fragment = infoFragment;
        if (fragment.binding != null) {
            // Code 2 with an empty message marks a transport failure, unlike code 1, which is used
            // for an unsuccessful HTTP reply.
            fragment.showErrorToast(2, "");
            infoFragment.binding.reserveProgress.setVisibility(View.GONE);
            infoFragment.binding.reserveButton.setVisibility(View.VISIBLE);
        }
    }

    // Called with the server's response
    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        ExpertInfoFragment fragment = infoFragment;
        if (fragment.binding != null) {
            // When isSuccessful() is false, code 1 with an empty message is shown, and the spinner and
            // button are restored so the user can book again.
            if (response.isSuccessful()) {
                infoFragment.binding.reserveProgress.setVisibility(View.GONE);
                infoFragment.binding.reserveButton.setVisibility(View.VISIBLE);
                String status = response.body().getStatus();
                // Map the server status to an action; unknown statuses are ignored
                int c;
                switch (status) {
                    case "ok":
                        c = 2;
                        break;
                    case "not_exist_turns":
                        c = 0;
                        break;
                    case "get_this_time":
                        c = 1;
                        break;
                    default:
                        c = -1;
                        break;
                }
                switch (c) {
                    case 0:
                        infoFragment.showErrorToast(3, "متاسفانه نوبت انتخاب شده توسط درمانگر غیر فعال شده است");
                        return;
                    case 1:
                        ExpertInfoFragment fragment2 = infoFragment;
                        fragment2.showErrorToast(3, "متاسفانه این نوبت توسط شخص دیگری رزرو شده است");
                        return;
                    case 2:
                        ExpertInfoFragment fragment3 = infoFragment;
                        // The new PaymentDialog is stored in paymentDialog, and its fields are
                        // filled in before show is called on it.
                        fragment3.paymentDialog = new PaymentDialog(fragment3.getContext(), infoFragment, response.body().getWallet(), "RESERVE", response.body().getPrice());
                        ExpertInfoFragment fragment4 = infoFragment;
                        // Fields are filled as follows: reserveCity gets ratingCount, merchantCode
                        // the "doctor_id" argument, reserveLat the "type" argument, reserveLng the
                        // turn id and reserveRegion commentCount. getArguments() must be non-null
                        // here, since getString is called on it directly.
                        fragment4.paymentDialog.reserveCity = fragment4.ratingCount;
                        fragment4.paymentDialog.merchantCode = fragment4.getArguments().getString("doctor_id");
                        ExpertInfoFragment fragment5 = infoFragment;
                        fragment5.paymentDialog.reserveLat = fragment5.getArguments().getString("type");
                        ExpertInfoFragment fragment6 = infoFragment;
                        fragment6.paymentDialog.reserveLng = turnId;
                        fragment6.paymentDialog.reserveRegion = fragment6.commentCount;
                        PaymentDialog paymentDialog = fragment6.paymentDialog;
                        // getActivity() is used rather than requireActivity(), so the fragment
                        // must still be attached when the reply arrives for show to run.
                        paymentDialog.show(fragment6.getActivity().getSupportFragmentManager(), null);
                        return;
                    default:
                        return;
                }
            } else {
                infoFragment.showErrorToast(1, "");
                infoFragment.binding.reserveProgress.setVisibility(View.GONE);
                infoFragment.binding.reserveButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
