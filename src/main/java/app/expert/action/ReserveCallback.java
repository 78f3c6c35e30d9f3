package app.expert.action;

import app.dialogs.PaymentDialog;
import app.model.Order;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;

import h.d_2;
import h.f_2;
import h.u;

public class ReserveCallback implements f_2<Order> {
    public final ExpertInfoFragment infoFragment;
    /**
     * On an "ok" status, turnId is copied into the payment dialog's reserveLng.
     */
    public final String turnId;

    public ReserveCallback(ExpertInfoFragment fragment, String str) {
        this.infoFragment = fragment;
        this.turnId = str;
    }

    // Called when the request fails
    @Override
    public void a(d_2<Order> call, Throwable t) {
        ExpertInfoFragment fragment = infoFragment;
        // Skipped when binding is null; otherwise the reserve button comes back and the spinner is
        // removed.
        if (fragment.binding != null) {
            fragment.showErrorToast(2, "");
            infoFragment.binding.reserveProgress.setVisibility(8);
            infoFragment.binding.reserveButton.setVisibility(0);
        }
    }

    // Called with the server's response
    @Override
    public void b(d_2<Order> call, u<Order> response) {
        ExpertInfoFragment fragment = infoFragment;
        if (fragment.binding != null) {
            // When a() is false, only code 1 with an empty message is shown, and the spinner and
            // button are left as they are.
            if (response.a()) {
                infoFragment.binding.reserveProgress.setVisibility(8);
                infoFragment.binding.reserveButton.setVisibility(0);
                // The button is restored before the status is read, so every status path, unknown
                // ones included, ends with it visible.
                String status = response.b.getStatus();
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
                // Known statuses other than "ok" only show a message; an unknown status returns
                // without any message.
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
                        // The new PaymentDialog is stored in commentPager, and its fields are
                        // filled in before H0 is called on it.
                        fragment3.commentPager = new PaymentDialog(fragment3.o(), infoFragment, response.b.getWallet(), "RESERVE", response.b.getPrice());
                        ExpertInfoFragment fragment4 = infoFragment;
                        fragment4.commentPager.reserveCity = fragment4.ratingCount;
                        fragment4.commentPager.merchantCode = fragment4.h.getString("doctor_id");
                        ExpertInfoFragment fragment5 = infoFragment;
                        fragment5.commentPager.reserveLat = fragment5.h.getString("type");
                        ExpertInfoFragment fragment6 = infoFragment;
                        fragment6.commentPager.reserveLng = turnId;
                        fragment6.commentPager.reserveRegion = fragment6.commentCount;
                        PaymentDialog paymentDialog = fragment6.commentPager;
                        paymentDialog.H0(fragment6.l().q(), null);
                        return;
                    default:
                        return;
                }
            } else {
                infoFragment.showErrorToast(1, "");
            }
        }
    }
}
