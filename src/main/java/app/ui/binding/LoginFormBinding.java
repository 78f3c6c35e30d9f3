package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Exposes no root view field. phoneInput is the only input kept here.
 */
public final class LoginFormBinding {
    public final AppCompatButton loginButton;

    public final AppCompatCheckBox acceptRulesCheck;

    public final EditText phoneInput;

    public final LottieAnimationView loadingAnimation;

    public final TextView privacyText;

    public final TextView rulesText;

    /**
     * Positional arguments. titleText, subtitleText, privacyText and rulesText are all TextView,
     * so their order must match the call site.
     */
    public LoginFormBinding(
            LinearLayout rootView,
            AppCompatButton loginButton,
            AppCompatCheckBox acceptRulesCheck,
            EditText phoneInput,
            RelativeLayout formLayout,
            LottieAnimationView loadingAnimation,
            TextView titleText,
            TextView subtitleText,
            TextView privacyText,
            TextView rulesText
    ) {

        this.loginButton = loginButton;
        this.acceptRulesCheck = acceptRulesCheck;
        this.phoneInput = phoneInput;
        this.loadingAnimation = loadingAnimation;
        this.privacyText = privacyText;
        this.rulesText = rulesText;
    }
}
