/*
 * Click handler that resends the verification code. It hides the keyboard, hides the resend button
 * behind a loading animation, disables both the verify and resend buttons, and enqueues another
 * send_otp request whose result ResendCodeCallback handles.
 */
package app.login.doctor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiClient;

import com.calmelin.moshaverino.Fragments.Login.LoginVerifyFragment;

public final class LoginVerifyResendListener implements View.OnClickListener {

    public final LoginVerifyFragment fragment;

    public LoginVerifyResendListener(LoginVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoginVerifyFragment f = this.fragment;
        InputMethodManager imm = (InputMethodManager) f.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(f.binding.pinView.getWindowToken(), 0);
        f.binding.resendButton.setVisibility(View.INVISIBLE);
        f.binding.loadingAnimation.setVisibility(View.VISIBLE);
        f.binding.verifyButton.setEnabled(false);
        f.binding.resendButton.setEnabled(false);
        // Half alpha shows the resend button as disabled while the request is pending.
        f.binding.resendButton.setAlpha(0.5f);
        // The phone comes from the "phone" argument that LoginPhoneOtpCallback put in the
        // navigation bundle, not from an input field.
        ApiClient.getInstance().createService().phoneOtp(
                "send_otp", f.getArguments().getString("phone"), "YOUR_API_KEY", ""
        ).enqueue(new ResendCodeCallback(f));
    }
}
