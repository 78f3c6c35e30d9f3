/*
 * Confirm listener tied to a LoginVerifyFragment.VerifyCallback; on confirm it finds the nav
 * controller from outer.binding.rootView and navigates up one destination, leaving the verify
 * screen.
 */
package app.login.doctor;

import app.dialogs.PermissionDialog;

import com.calmelin.moshaverino.Fragments.Login.LoginVerifyFragment;
import androidx.navigation.Navigation;

public final class LoginVerifyBackCallback implements PermissionDialog.OnConfirmListener {

    public final LoginVerifyFragment.VerifyCallback fragment;

    public LoginVerifyBackCallback(LoginVerifyFragment.VerifyCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        Navigation.findNavController(this.fragment.outer.binding.rootView).navigateUp();
    }
}
