package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.makeramen.roundedimageview.RoundedImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Exposes no root view field; callers reach the card through the binding that contains it.
 */
public final class AccountCardBinding {
    public final AppCompatButton buttonAction;

    public final AppCompatButton buttonRefer;

    public final RoundedImageView avatarImage;

    public final RelativeLayout nameLayout;

    public final RelativeLayout emailLayout;

    public final RelativeLayout phoneLayout;

    public final RelativeLayout addressLayout;

    public final RelativeLayout passwordLayout;

    public final LinearLayout statsLayout;

    public final RelativeLayout privacyLayout;

    public final RelativeLayout settingsLayout;

    /**
     * Name and email each have a value text and a separate TextView label, so updates must target
     * the right one of the pair.
     */
    public final AutofitTextView nameText;

    public final TextView nameLabel;

    public final AutofitTextView emailText;

    public final TextView emailLabel;

    public final AutofitTextView phoneText;

    public final AutofitTextView addressText;

    public final AutofitTextView passwordText;

    public final AutofitTextView bioText;

    public final AutofitTextView memberText;

    public final AutofitTextView textVisitType;

    /**
     * Arguments are positional. Eight ImageViews precede the avatar, and eight AutofitTextViews
     * follow emailLabel. A swap inside either run compiles but binds the wrong view.
     */
    public AccountCardBinding(
            LinearLayout rootView,
            AppCompatButton editButton,
            AppCompatButton logoutButton,
            ImageView iconOne,
            ImageView iconTwo,
            ImageView iconThree,
            ImageView iconFour,
            ImageView iconFive,
            ImageView iconSix,
            ImageView iconSeven,
            ImageView iconEight,
            RoundedImageView avatarImage,
            RelativeLayout nameLayout,
            RelativeLayout emailLayout,
            RelativeLayout phoneLayout,
            RelativeLayout addressLayout,
            RelativeLayout passwordLayout,
            LinearLayout statsLayout,
            RelativeLayout privacyLayout,
            RelativeLayout settingsLayout,
            AutofitTextView nameText,
            TextView nameLabel,
            AutofitTextView emailText,
            TextView emailLabel,
            AutofitTextView phoneText,
            AutofitTextView addressText,
            AutofitTextView lastLoginText,
            AutofitTextView passwordText,
            AutofitTextView bioText,
            AutofitTextView memberText,
            AutofitTextView statusText
    ) {
        // Fields are assigned in parameter order, so a shifted argument shows up as a mismatch
        // between the two lists.
        this.buttonAction = editButton;
        this.buttonRefer = logoutButton;
        this.avatarImage = avatarImage;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.passwordLayout = passwordLayout;
        this.statsLayout = statsLayout;
        this.privacyLayout = privacyLayout;
        this.settingsLayout = settingsLayout;
        this.nameText = nameText;
        this.nameLabel = nameLabel;
        this.emailText = emailText;
        this.emailLabel = emailLabel;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.passwordText = passwordText;
        this.bioText = bioText;
        this.memberText = memberText;
        this.textVisitType = statusText;
    }
}
