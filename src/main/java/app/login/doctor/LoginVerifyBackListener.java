/*
 * Click listener that navigates up from the verify screen, finding the nav controller through the
 * fragment's rootView, the same step LoginVerifyBackCallback takes once its dialog is confirmed.
 */
package app.login.doctor;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginVerifyFragment;
import androidx.navigation.Navigation;

public final class LoginVerifyBackListener implements View.OnClickListener {

    public final LoginVerifyFragment fragment;

    public LoginVerifyBackListener(LoginVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Navigation.findNavController(this.fragment.binding.rootView).navigateUp();
    }
}
