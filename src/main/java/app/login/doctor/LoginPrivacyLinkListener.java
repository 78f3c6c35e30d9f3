/*
 * A click handler on the phone-login screen. It opens the in-app web destination and passes the
 * caller's Bundle as that destination's arguments, with matching enter, exit, pop-enter and
 * pop-exit animations.
 */
package app.login.doctor;

import android.os.Bundle;
import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginPhoneFragment;
import com.calmelin.moshaverino.R;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

public final class LoginPrivacyLinkListener implements View.OnClickListener {

    public final LoginPhoneFragment fragment;
    /**
     * The reference is kept, not a copy, so any change the caller makes to this Bundle before a
     * click reaches the destination.
     */
    public final Bundle args;

    public LoginPrivacyLinkListener(LoginPhoneFragment fragment, Bundle args) {
        this.fragment = fragment;
        this.args = args;
    }

    /**
     * findNavController looks up from the given view, so any view in this fragment's layout
     * reaches the same controller.
     */
    @Override
    public final void onClick(View v) {
        // Uses the same action as LoginRulesLinkListener, anchored on rulesText. The caller's args
        // are the only per-link input.
        Navigation.findNavController(this.fragment.binding.rulesText).navigate(R.id.action_loginPhoneFragment_to_homeWebFragment, this.args,
                new NavOptions.Builder()
                        .setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
    }
}
