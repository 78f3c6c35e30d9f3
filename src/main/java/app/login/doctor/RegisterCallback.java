package app.login.doctor;

import android.view.View;

import app.dialogs.PermissionDialog;
import app.model.Order;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import h.d_2;
import h.f_2;
import h.u;

/**
 * Handles the doctor register API response.
 * On success: shows a dialog with the confirmation message.
 * On failure: shows error.
 */
public class RegisterCallback implements f_2<Order> {

    public final LoginRegisterDoctorFragment fragment;

    public RegisterCallback(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d_2<Order> call, Throwable t) {
        if (fragment.binding != null) {
            fragment.showErrorMessage(2, "");
            fragment.binding.confettiAnimation.setVisibility(View.GONE);
            fragment.binding.nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void b(d_2<Order> call, u<Order> response) {
        if (fragment.binding != null) {
            fragment.binding.confettiAnimation.setVisibility(View.GONE);
            fragment.binding.nextButton.setVisibility(View.VISIBLE);

            if (response.a() && response.b.c().equals("ok")) {
                // Registration successful → show confirmation dialog
                (new PermissionDialog(fragment.o())).showPermissionDialog(
                        new ActivityFinishCallback(this),
                        "اطلاعات شما ثبت شده و پس از بررسی، اجازه دسترسی فراهم خواهد شد."
                );
            } else {
                fragment.showErrorMessage(1, "");
            }
        }
    }
}
