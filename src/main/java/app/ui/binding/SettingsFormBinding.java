/*
 * Holds a form's root, four buttons, two text inputs, a Lottie animation and a nested toolbar
 * binding. The constructor drops only contentLayout.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

public final class SettingsFormBinding {
    public final LinearLayout rootView;

    /**
     * All four buttons are AppCompatButton, so a reordered call still compiles. Arguments two to
     * five fill save, cancel, reset and logout in that order.
     */
    public final AppCompatButton saveButton;

    public final AppCompatButton cancelButton;

    public final AppCompatButton resetButton;

    public final AppCompatButton logoutButton;

    /**
     * nameInput and emailInput are both EditText; the sixth argument becomes nameInput and the
     * seventh emailInput.
     */
    public final EditText nameInput;

    public final EditText emailInput;

    public final LottieAnimationView loadingAnimation;

    public final ToolbarBinding toolbar;

    public SettingsFormBinding(
            LinearLayout rootView,
            AppCompatButton saveButton,
            AppCompatButton cancelButton,
            AppCompatButton resetButton,
            AppCompatButton logoutButton,
            EditText nameInput,
            EditText emailInput,
            RelativeLayout contentLayout,
            LottieAnimationView loadingAnimation,
            ToolbarBinding toolbar
    ) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        this.logoutButton = logoutButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.loadingAnimation = loadingAnimation;
        this.toolbar = toolbar;
    }
}
