package app.ui.panel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.text.StringHelper;

import app.utils.ToastUtil;

import com.calmelin.moshaverino.Fragments.PanelOption.PanelTransationFragment;
import com.calmelin.moshaverino.R;

/**
 * Pay button of {@link PanelTransationFragment}: an empty price shows a toast and the error
 * background; otherwise the entered price must lie in [10000 .. 3000000], in which case the
 * payment page is opened in the browser, else a range-error toast is shown.
 */
public final class TransactionPayClickListener implements View.OnClickListener {

    public final PanelTransationFragment fragment;

    public TransactionPayClickListener(PanelTransationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Empty or whitespace-only text is rejected here; everything else is parsed as an int
        // below.
        if (StringHelper.isEmptyText(fragment.priceEdit)
                || fragment.priceEdit.getText().toString().trim().equals("")) {
            ToastUtil.showToast("قیمت را وارد کنید", fragment.getContext());
            fragment.priceEdit.setBackgroundResource(R.drawable.bg_red1);
        } else {
            int price;
            try {
                // The field groups digits with commas as it is typed; they are stripped here.
                price = Integer.valueOf(fragment.priceEdit.getText().toString().replace(",", ""));
            } catch (NumberFormatException e) {
                // Too many digits for an int (or not a number): it gets the range message below.
                price = 0;
            }

            // Both bounds are inclusive: 10000 and 3000000 pass, while 9999 and 3000001 get the
            // range message.
            if (price >= 10000 && price <= 3000000) {
                // The user id and the price are appended as the query parameters ur_id and p.
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://payments.example/api/payment?source=0&action=begin&ur_id="
                                + fragment.requestHelper.getUserId()
                                + "&p=" + price));
                fragment.startActivity(i);
            } else {
                ToastUtil.showToast("قیمت وارد شده باید بین 10000 تا 3000000 باشد.", fragment.getContext());
            }
        }
    }
}
