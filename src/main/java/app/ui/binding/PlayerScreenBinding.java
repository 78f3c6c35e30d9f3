package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the player screen views. The accountCard, registerForm and toolbar fields are nested
 * bindings whose own fields hold their views.
 */
public final class PlayerScreenBinding {
    public final RelativeLayout rootView;

    public final ImageButton backButton;

    public final ImageView coverImage;

    public final AccountCardBinding report;

    public final RegisterFormBinding lySubmitReport;

    public final LottieAnimationView prgInfo;

    public final ToolbarBinding toolbar;

    /**
     * Arguments are positional. Swapping two nested bindings fails to compile, but swapping the
     * back button and cover image only fails if their types differ.
     */
    public PlayerScreenBinding(
            RelativeLayout rootView,
            ImageButton backButton,
            ImageView coverImage,
            AccountCardBinding accountCard,
            RegisterFormBinding registerForm,
            LottieAnimationView loadingAnimation,
            ToolbarBinding toolbar
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.coverImage = coverImage;
        this.report = accountCard;
        this.lySubmitReport = registerForm;
        this.prgInfo = loadingAnimation;
        this.toolbar = toolbar;
    }
}
