package app.dialogs;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginVerifyFragment$a$a;
import com.calmelin.moshaverino.R;

public final class LoginDoctorClickListener implements View.OnClickListener {
	public final DialogHolder dialog;
	public final DialogHolder.DialogListener callback;

	public LoginDoctorClickListener(DialogHolder dialogHolder,DialogHolder.DialogListener dialogListener){
		dialog = dialogHolder;
		callback = dialogListener;
	}

	@Override
	public final void onClick(View v){
		// Navigate from the verify screen to doctor registration with the screen's arguments
		LoginVerifyFragment$a$a listener = (LoginVerifyFragment$a$a) callback;
		b.h.b.e_2.r(listener.this$1.this$0.binding.container)
				.d(R.id.action_loginVerifyFragment_to_loginRegisterDoctorFragment, listener.val$a,
				new b.p.o(false, R.id.loginVerifyFragment, true, -1, -1, -1, -1));
		// The holder's dialog is dismissed only after navigation has been requested.
		dialog.dialog.dismiss();
	}

}
