package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Exposes no root view field. passwordInput is the only input kept here.
 */
public final class LoginFormBinding {
    public final AppCompatButton loginButton;

    public final AppCompatCheckBox rememberCheck;

    public final EditText passwordInput;

    public final LottieAnimationView loadingAnimation;

    public final TextView forgotText;

    public final TextView signupText;

    /**
     * Positional arguments. titleText, subtitleText, forgotText and signupText are all TextView,
     * so their order must match the call site.
     */
    public LoginFormBinding(
            LinearLayout rootView,
            AppCompatButton loginButton,
            AppCompatCheckBox rememberCheck,
            EditText passwordInput,
            RelativeLayout formLayout,
            LottieAnimationView loadingAnimation,
            TextView titleText,
            TextView subtitleText,
            TextView forgotText,
            TextView signupText
    ) {

        this.loginButton = loginButton;
        this.rememberCheck = rememberCheck;
        this.passwordInput = passwordInput;
        this.loadingAnimation = loadingAnimation;
        this.forgotText = forgotText;
        this.signupText = signupText;
    }
}
