/*
 * Payment sheet shown as a DialogFragment. It displays either the reservation amount or the saved
 * wallet balance, shows the price, and can ask for an address. Each of its three buttons gets its
 * own listener class. The constructor sets only context, callback, amount, type and price; the
 * purchase codes and reservation fields are public and are read later by ConfirmPaymentCallback.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.util.text.StringHelper;

import app.utils.ToastUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;

import java.text.DecimalFormat;

import me.grantland.widget.AutofitTextView;
import androidx.fragment.app.DialogFragment;

public class PaymentDialog extends DialogFragment {

    public Context context;
    public AppCompatButton payButton, walletButton, exitButton;
    public LottieAnimationView submitProgress;

    public AutofitTextView walletText, priceText;
    public DecimalFormat priceFormat;
    public TextView addressText;
    public EditText addressInput;

    public String amount, type, price;
    public String workshopCode, storeCode, merchantCode, reserveCity, reserveRegion, reserveLat, reserveLng;
    public boolean addressRequired;

    public View rootView;
    public PaymentCallback callback;

    /**
     * Actions 1 and 2 replace value with fixed messages, and any other action toasts the passed
     * value unchanged.
     */
    public static void showError(PaymentDialog fragment, int action, String value) {

        switch (action) {

            case 1:
                value = "مشکلی پیش آمد";
                break;

            case 2:
                value = "خطا در برقراری ارتباط با سرور";
                break;
        }

        ToastUtil.showToast(value, fragment.context);
        return;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_pay, container);

        exitButton = rootView.findViewById(R.id.btn_exit);
        payButton = rootView.findViewById(R.id.btn_pay);
        walletButton = rootView.findViewById(R.id.btn_wallet);
        walletText = rootView.findViewById(R.id.txt_wallet);
        priceText = rootView.findViewById(R.id.txt_price);
        submitProgress = rootView.findViewById(R.id.prg_submit);
        // The pattern forces at least four integer digits, so small numbers would be zero-padded
        // (950 becomes 0,950). That is why values shorter than four characters are printed raw
        // below.
        priceFormat = new DecimalFormat("0,000");
        addressText = rootView.findViewById(R.id.txt_address);
        addressInput = rootView.findViewById(R.id.ed_address);

        /* define wallet state */

        if (this.type.equals("RESERVE")) {

            // split("") yields one element per character, so this is the length. For example,
            // "950" gives 3 and is shown as is, while "12500" gives 5 and is formatted as 12,500.
            // RESERVE shows the passed amount here instead of the wallet.
            int amountSize = this.amount.split("").length;

            if (amountSize < 4) {
                walletText.setText(StringHelper.appendTwoStrings(new StringBuilder(), this.amount, " تومان"));
            } else {
                walletText.setText(StringHelper.appendTwoStrings(new StringBuilder(), this.priceFormat.format(Long.parseLong(this.amount)), " تومان"));
            }

        } else {

            // Other types show the saved wallet value. A missing value defaults to an empty string
            // whose split length is 1, so only the currency suffix appears. Values of four or more
            // characters must parse as a long.
            int amountSize = this.context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("wallet", "").split("").length;

            if (amountSize < 4) {
                walletText.setText(StringHelper.appendTwoStrings(new StringBuilder(), this.context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("wallet", ""), " تومان"));
            } else {
                walletText.setText(StringHelper.appendTwoStrings(new StringBuilder(), this.priceFormat.format(Long.parseLong(this.context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("wallet", ""))), " تومان"));
            }

        }

        // The price follows the same length rule, so it must be a digit string whenever it has
        // four or more characters.
        if (this.price.split("").length < 4) {
            priceText.setText(new StringBuilder().append(this.price).append(" تومان").toString());
        } else {
            priceText.setText(new StringBuilder().append(this.priceFormat.format(Long.parseLong(this.price))).append(" تومان").toString());
        }

        // The address prompt appears only for STORE purchases needing an address, and
        // SubmitPaymentListener then requires it to be filled.
        if (this.type.equals("STORE") && this.addressRequired) {
            addressText.setVisibility(View.VISIBLE);
            addressInput.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int nightModeFlags =
                    context.getResources().getConfiguration().uiMode &
                            Configuration.UI_MODE_NIGHT_MASK;
            boolean isNightMode = false;
            // Only UI_MODE_NIGHT_YES sets the flag. That case falls through to the NO case's
            // break, and undefined flags keep the light background.
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    isNightMode = true;
                case Configuration.UI_MODE_NIGHT_NO:
                    // Night mode is not active, we're using the light theme
                    break;
            }
            if (isNightMode) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_black1);
            } else {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white1);
            }
            // Back presses and outside touches cannot close it, so it closes only from code such
            // as the exit and wallet listeners.
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Runs after onCreateView, so the buttons looked up there are already set.
        exitButton.setOnClickListener(new DismissPaymentListener(PaymentDialog.this));
        walletButton.setOnClickListener(new OpenTransactionListener(PaymentDialog.this));
        payButton.setOnClickListener(new SubmitPaymentListener(PaymentDialog.this));

    }

    /**
     * type and price must be non-null because onCreateView calls methods on them, and amount is
     * also needed for RESERVE.
     */
    public PaymentDialog(Context context, PaymentCallback callback, String amount, String type, String price) {
        this.context = context;
        this.callback = callback;
        this.amount = amount;
        this.type = type;
        this.price = price;
    }

    public interface PaymentCallback {
        void onResult(String value);
    }
}
