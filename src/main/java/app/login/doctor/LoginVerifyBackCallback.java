package app.login.doctor;

import app.dialogs.PermissionDialog;

import com.calmelin.moshaverino.Fragments.Login.LoginVerifyFragment;

public final class LoginVerifyBackCallback implements PermissionDialog.OnConfirmListener {

    public final LoginVerifyFragment.VerifyCallback fragment;

    public LoginVerifyBackCallback(LoginVerifyFragment.VerifyCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        // Reached through the dialog confirm, this does the same as LoginVerifyBackListener, via
        // the VerifyCallback's outer fragment.
        b.h.b.e_2.r(this.fragment.outer.binding.rootView).f();
    }
}
