package app.login.doctor;

import android.os.Bundle;
import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginPhoneFragment;
import com.calmelin.moshaverino.R;

public final class LoginPhoneNextListener implements View.OnClickListener {

    public final LoginPhoneFragment fragment;
    public final Bundle args;

    public LoginPhoneNextListener(LoginPhoneFragment fragment, Bundle args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public final void onClick(View v) {
        // Uses the same action as LoginPhoneNavigateListener, anchored on privacyText. The
        // caller's args are the only per-link input.
        b.h.b.e_2.r(this.fragment.binding.privacyText).d(R.id.action_loginPhoneFragment_to_homeWebFragment, this.args,
                new b.p.o(false, -1, false,
                        R.anim.anim_enter, R.anim.anim_exit, R.anim.anim_enter, R.anim.anim_exit));
    }
}
