package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import me.grantland.widget.AutofitTextView;

public final class ItemTransactionBinding {
    public final LinearLayout rootView;

    public final ImageView avatarImage;

    public final AutofitTextView nameText;

    public final AutofitTextView emailText;

    public final AutofitTextView phoneText;

    public final AutofitTextView addressText;

    /**
     * Arguments are positional, and the first four after rootView are all ImageView. Passing them
     * in a different order still compiles but binds the wrong view.
     */
    public ItemTransactionBinding(
            LinearLayout rootView,
            ImageView iconImage,
            ImageView activeButton,
            ImageView activeButtonParent,
            ImageView avatarImage,
            AutofitTextView nameText,
            AutofitTextView emailText,
            AutofitTextView phoneText,
            AutofitTextView addressText
    ) {

        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
    }}
