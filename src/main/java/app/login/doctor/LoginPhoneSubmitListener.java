/*
 * Click handler for the phone login button. It hides the keyboard, checks the number length and
 * the rules checkbox, then hides and disables the button behind a loading animation and enqueues
 * the send_otp request, whose result LoginPhoneOtpCallback handles. A failed check only shows a
 * toast and sends nothing.
 */
package app.login.doctor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiClient;
import app.ui.binding.LoginFormBinding;

import com.calmelin.moshaverino.Fragments.Login.LoginPhoneFragment;
import app.utils.ToastUtil;

public final class LoginPhoneSubmitListener implements View.OnClickListener {

    public final LoginPhoneFragment fragment;

    public LoginPhoneSubmitListener(LoginPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoginPhoneFragment f = this.fragment;
        // The keyboard is hidden first, even when the checks below fail.
        InputMethodManager imm = (InputMethodManager) f.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(f.binding.phoneInput.getWindowToken(), 0);
        String phone = f.binding.phoneInput.getText().toString();
        // Accepted phone numbers are 11 to 13 characters long.
        if (!phone.isEmpty() && phone.length() > 10 && phone.length() < 14) {
            if (f.binding.acceptRulesCheck.isChecked()) {
                LoginFormBinding binding = f.binding;
                // A null binding falls through to the rules toast instead of sending.
                if (binding != null) {
                    binding.loginButton.setVisibility(View.INVISIBLE);
                    f.binding.loadingAnimation.setVisibility(View.VISIBLE);
                    // Hiding and disabling the button before enqueueing stops a second tap from
                    // sending another request; LoginPhoneOtpCallback calls showLoginButton on
                    // either outcome.
                    f.binding.loginButton.setEnabled(false);
                    // The phone is read again from phoneInput rather than from the checked phone
                    // variable.
                    ApiClient.getInstance().createService().phoneOtp(
                            "send_otp", f.binding.phoneInput.getText().toString(), "YOUR_API_KEY", ""
                    ).enqueue(new LoginPhoneOtpCallback(f));
                    return;
                }
            }
            ToastUtil.showToast("لطفا قوانین و مقررات را پذیرفته و مجددا بر روی کلید بزنید", f.getContext());
        } else {
            ToastUtil.showToast("شماره تلفن نا معتبر است", f.getContext());
        }
    }
}
