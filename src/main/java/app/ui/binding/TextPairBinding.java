package app.ui.binding;

import me.grantland.widget.AutofitTextView;

/**
 * Two auto-fitting text views, held as final references set once here.
 */
public final class TextPairBinding {
    public final AutofitTextView firstText;

    public final AutofitTextView secondText;

    public TextPairBinding(
            AutofitTextView firstText,
            AutofitTextView secondText
    ) {

        this.firstText = firstText;
        this.secondText = secondText;
    }}
