/*
 * Handles the pay button on the transaction screen. Blank input gets a toast and a red field.
 * Otherwise the amount is parsed and either opens the payment page, with the user id from
 * authHelper and the amount divided by ten, or shows the range message. The soft keyboard is
 * hidden after every click, whichever branch ran.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.text.StringHelper;

import app.utils.ToastUtil;

import com.calmelin.moshaverino.Activitys.TransactionActivity;
import com.calmelin.moshaverino.R;

/**
 * Validates amount, shows error or launches payment browser, hides keyboard.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final TransactionActivity activity;

    public PaymentClickListener(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Empty or whitespace-only text takes this branch; anything else goes on to parsing.
        if (StringHelper.isEmptyText(activity.priceInput) || activity.priceInput.getText().toString().trim().equals("")) {
            ToastUtil.showToast("قیمت را وارد کنید", activity);
            // Nothing in this listener restores the field's background once it has been set to
            // red.
            activity.priceInput.setBackgroundResource(R.drawable.bg_red1);
        } else {
            String paymentUrl;
            String priceText = activity.priceInput.getText().toString();
            Long value;
            try {
                // Commas are removed before parsing, so "150,000" parses as 150000.
                value = Long.valueOf(priceText.contains(",") ? priceText.replace(",", "") : priceText);
            } catch (NumberFormatException e) {
                // Not a whole number, or too long for one: it gets the range message below.
                value = 0L;
            }
            // The bounds are inclusive. For example, 150000 passes and is sent as 15000. Integer
            // division drops the last digit, so 123456 becomes 12345.
            if (value >= 100000 && value <= 30000000) {
                Long price = value / 10;

                paymentUrl = StringHelper.newBuilderWith("https://app.payments.example/api/payment?source=0&action=begin&ur_id=")
                        .append(activity.authHelper.getUserId()).append("&p=").append(price).toString(); // payment api


                // The URL opens in an external viewer, and finishing removes this screen from the
                // back stack.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(paymentUrl)));
                activity.finish();
            } else
                ToastUtil.showToast("قیمت وارد شده باید بین 100000 تا 30000000 باشد.", activity);
        }
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.priceInput.getWindowToken(), 0);
    }
}
