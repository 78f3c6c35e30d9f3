package app.login.doctor;

import android.os.Bundle;
import android.util.Log;

import app.model.Order;

import com.calmelin.moshaverino.Fragments.Login.LoginPhoneFragment;
import com.calmelin.moshaverino.R;

/**
 * Handles the send_otp reply: b receives the response and a receives the Throwable.
 */
public class LoginPhoneOtpCallback implements h.f_2<Order> {

    public final LoginPhoneFragment fragment;

    public LoginPhoneOtpCallback(LoginPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(h.d_2<Order> call, h.u<Order> response) {
        // Once binding is null, neither path touches any view.
        if (fragment.binding != null) {
            // The login button is restored before the result is checked, so it returns on success
            // and error alike.
            LoginPhoneFragment.showLoginButton(this.fragment);
            // Success needs both response.a() and a status of exactly "ok". Anything else shows
            // the generic message.
            if (response.a() && response.b.getStatus().equals("ok")) {
                Bundle bundle = new Bundle();
                // The number is re-read from the input, so it holds whatever the field contains
                // when the reply arrives.
                bundle.putString("phone", fragment.binding.phoneInput.getText().toString());
                b.h.b.e_2.r(fragment.binding.submitButton).d(R.id.action_loginPhoneFragment_to_loginVerifyFragment, bundle,
                        new b.p.o(false, -1, false, R.anim.anim_enter, R.anim.anim_exit, R.anim.anim_enter, R.anim.anim_exit));
            } else {
                b.p.v.c_2.z("مشکلی پیش آمد", this.fragment.o());
            }
        }
    }

    @Override
    public void a(h.d_2<Order> call, Throwable throwable) {
        if (this.fragment.binding != null) {
            LoginPhoneFragment.showLoginButton(this.fragment);
            Log.i("test85", "onFailure: " + throwable.getMessage());
            b.p.v.c_2.z("خطا در برقراری ارتباط با سرور", this.fragment.o());
        }
    }
}
