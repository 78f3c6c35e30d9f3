/*
 * Click handler for the verify button; it hides the keyboard, then calls the fragment's verifyOtp
 * only when the pin holds exactly four characters.
 */
package app.login.doctor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calmelin.moshaverino.Fragments.Login.LoginVerifyFragment;
import app.utils.ToastUtil;

public final class LoginVerifyCodeListener implements View.OnClickListener {

    public final LoginVerifyFragment fragment;

    public LoginVerifyCodeListener(LoginVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoginVerifyFragment f = this.fragment;
        InputMethodManager imm = (InputMethodManager) f.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(f.binding.pinView.getWindowToken(), 0);
        // Only the length is checked here; for example three characters show the toast and
        // verifyOtp is not called.
        if (f.binding.pinView.getText().toString().length() == 4) {
            f.verifyOtp();
        } else {
            ToastUtil.showToast("کد وارد شده باید 4 کاراکتر داشته باشد", f.getContext());
        }
    }
}
