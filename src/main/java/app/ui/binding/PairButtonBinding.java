package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds two button references; nothing here checks either for null.
 */
public final class PairButtonBinding {
    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    public PairButtonBinding(
            AppCompatButton firstButton,
            AppCompatButton secondButton
    ) {

        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
