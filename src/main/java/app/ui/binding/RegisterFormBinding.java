package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the register form views. registerButton and loginButton share a type, as do the two
 * animations.
 */
public final class RegisterFormBinding {
    public final AppCompatButton registerButton;

    public final AppCompatButton btnRefer;

    public final EditText nameInput;

    public final LinearLayout progressLayout;

    public final LottieAnimationView loadingAnimation;

    public final LottieAnimationView prgRefer;

    /**
     * Positional arguments. Swapping the two buttons or the two Lottie views compiles but wires
     * the actions or states to the wrong view.
     */
    public RegisterFormBinding(
            LinearLayout rootView,
            AppCompatButton registerButton,
            AppCompatButton loginButton,
            EditText nameInput,
            RelativeLayout formLayout,
            RelativeLayout footerLayout,
            LinearLayout progressLayout,
            LottieAnimationView loadingAnimation,
            LottieAnimationView successAnimation
    ) {

        this.registerButton = registerButton;
        this.btnRefer = loginButton;
        this.nameInput = nameInput;
        this.progressLayout = progressLayout;
        this.loadingAnimation = loadingAnimation;
        this.prgRefer = successAnimation;
    }}
