/*
 * Sends the login flow from the verify screen to user registration and closes the type-choice
 * dialog; it mirrors LoginDoctorClickListener except for the navigation action.
 */
package app.dialogs;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginVerifyFragment;
import com.calmelin.moshaverino.R;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

public final class LoginUserClickListener implements View.OnClickListener{
	public final DialogHolder dialog;
	public final DialogHolder.DialogListener callback;

	public LoginUserClickListener(DialogHolder dialogHolder,DialogHolder.DialogListener dialogListener){
		dialog = dialogHolder;
		callback = dialogListener;
	}

	@Override
	public final void onClick(View v){
		// Navigate from the verify screen to user registration with the screen's arguments
		LoginVerifyFragment.ChooseTypeListener listener = (LoginVerifyFragment.ChooseTypeListener) callback;
		// The inclusive pop-up to loginVerifyFragment drops the verify screen, and the cast above
		// needs a ChooseTypeListener callback.
		Navigation.findNavController(listener.callback.outer.binding.rootView)
				.navigate(R.id.action_loginVerifyFragment_to_loginRegisterUserFragment, listener.args,
				new NavOptions.Builder() .setPopUpTo(R.id.loginVerifyFragment, true).build());
		// Dismissed after navigate, reaching the dialog through the holder's field.
		dialog.dialog.dismiss();
	}

}
