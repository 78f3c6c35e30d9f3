/*
 * Handles the result of the send_otp request enqueued by LoginPhoneSubmitListener. Once the
 * fragment's binding is confirmed non-null, both outcomes restore the login button through
 * LoginPhoneFragment.showLoginButton. A successful request navigates to the verify screen carrying
 * the phone number; every other outcome shows a toast.
 */
package app.login.doctor;

import android.os.Bundle;
import android.util.Log;

import app.model.Order;

import com.calmelin.moshaverino.Fragments.Login.LoginPhoneFragment;
import com.calmelin.moshaverino.R;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import app.utils.ToastUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPhoneOtpCallback implements Callback<Order> {

    public final LoginPhoneFragment fragment;

    public LoginPhoneOtpCallback(LoginPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        // With a null binding the button is not restored and no navigation or toast happens.
        if (fragment.binding != null) {
            LoginPhoneFragment.showLoginButton(this.fragment);
            // Success needs both response.isSuccessful() and a status of exactly "ok". Anything else shows
            // the generic message.
            if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
                Bundle bundle = new Bundle();
                // The phone is read again from phoneInput when the response arrives and stored
                // under the key "phone", which LoginVerifyResendListener reads from the verify
                // fragment's arguments.
                bundle.putString("phone", fragment.binding.phoneInput.getText().toString());
                // The same enter and exit animations are used for forward and pop navigation.
                Navigation.findNavController(fragment.binding.loginButton).navigate(R.id.action_loginPhoneFragment_to_loginVerifyFragment, bundle,
                        new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
            } else {
                ToastUtil.showToast("مشکلی پیش آمد", this.fragment.getContext());
            }
        }
    }

    @Override
    public void onFailure(Call<Order> call, Throwable throwable) {
        if (this.fragment.binding != null) {
            LoginPhoneFragment.showLoginButton(this.fragment);
            // The failure message is logged before the connection error toast is shown.
            Log.i("test85", "onFailure: " + throwable.getMessage());
            ToastUtil.showToast("خطا در برقراری ارتباط با سرور", this.fragment.getContext());
        }
    }
}
