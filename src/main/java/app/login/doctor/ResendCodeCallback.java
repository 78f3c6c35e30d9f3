/*
 * Handles the reply to a request for a new verification code. While the view exists, both outcomes
 * bring the resend button back. An "ok" status reports message kind 3 and restarts the resend
 * timer. Any other reply reports kind 1, and a network failure reports kind 2.
 */
package app.login.doctor;

import android.util.Log;

import app.model.Order;
import app.util.text.StringHelper;

import com.calmelin.moshaverino.Fragments.Login.LoginVerifyFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResendCodeCallback implements Callback<Order> {
    public final LoginVerifyFragment fragment;

    public ResendCodeCallback(LoginVerifyFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        if (fragment.binding != null) {
            // Show the resend button after the request.
            LoginVerifyFragment.showResendButton(fragment);
        }
        Log.i("test85", StringHelper.newBuilderWith("onFailure: ").append(t.getMessage()).toString());
        LoginVerifyFragment.showMessage(fragment, 2, "");
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        if (fragment.binding != null) {
            // Show the resend button after the request.
            LoginVerifyFragment.showResendButton(fragment);
        }
        // A success HTTP code alone is not enough; the body's status must also equal "ok".
        if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
            LoginVerifyFragment.showMessage(fragment, 3, "کد مجددا ارسال شد");
            // The timer restarts only while the binding exists, but the message above is shown
            // either way.
            if (fragment.binding != null) {
                // Restart the resend timer.
                fragment.startResendTimer();
            }
        } else {
            LoginVerifyFragment.showMessage(fragment, 1, "");
        }
    }
}
