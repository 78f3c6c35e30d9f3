package app.login.doctor;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginVerifyFragment;

public final class LoginVerifyBackListener implements View.OnClickListener {

    public final LoginVerifyFragment fragment;

    public LoginVerifyBackListener(LoginVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Back handler for the verify screen. LoginVerifyBackCallback does the same from a dialog
        // confirm.
        b.h.b.e_2.r(this.fragment.binding.rootView).f();
    }
}
