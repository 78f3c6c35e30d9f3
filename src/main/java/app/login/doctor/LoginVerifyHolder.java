/*
 * Holds a LoginVerifyFragment in a final field and has no behaviour of its own.
 */
package app.login.doctor;

import com.calmelin.moshaverino.Fragments.Login.LoginVerifyFragment;

public final class LoginVerifyHolder {

    public final LoginVerifyFragment fragment;

    public LoginVerifyHolder(LoginVerifyFragment fragment) {
        this.fragment = fragment;
    }
}
