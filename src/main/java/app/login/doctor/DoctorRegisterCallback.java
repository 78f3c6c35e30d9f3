/*
 * Retrofit callback for the doctor registration submit call, holding the
 * LoginRegisterDoctorFragment it updates. Both outcomes first check the fragment's binding, then
 * hide submitProgress and show submitButton again. ActivityFinishCallback reaches the fragment
 * through this object's fragment field.
 */
package app.login.doctor;

import android.view.View;

import app.dialogs.PermissionDialog;
import app.model.Order;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the doctor register API response.
 * On success: shows a dialog with the confirmation message.
 * On failure: shows error.
 */
public class DoctorRegisterCallback implements Callback<Order> {

    public final LoginRegisterDoctorFragment fragment;

    public DoctorRegisterCallback(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        if (fragment.binding != null) {
            // Transport failures pass code 2 to showErrorMessage, while rejected responses below
            // pass code 1.
            fragment.showErrorMessage(2, "");
            fragment.binding.submitProgress.setVisibility(View.GONE);
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        if (fragment.binding != null) {
            fragment.binding.submitProgress.setVisibility(View.GONE);
            fragment.binding.submitButton.setVisibility(View.VISIBLE);

            // A successful HTTP response whose status is not exactly "ok" still takes the error
            // branch; confirming the dialog finishes the host activity through
            // ActivityFinishCallback.
            if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
                // Registration successful → show confirmation dialog
                (new PermissionDialog(fragment.getContext())).showPermissionDialog(
                        new ActivityFinishCallback(this),
                        "اطلاعات شما ثبت شده و پس از بررسی، اجازه دسترسی فراهم خواهد شد."
                );
            } else {
                fragment.showErrorMessage(1, "");
            }
        }
    }
}
