/*
 * Collects the report card's buttons, layouts and text views into public final fields, filled once
 * by the constructor from its arguments; no other method exists, so the references never change
 * afterwards. Most text slots are AutofitTextView, but alertText and doctorCommentText are plain
 * TextView. Some field names differ from their parameter names: buttonAction takes actionButton,
 * buttonRefer takes referButton and textVisitType takes visitTypeText, so a search by one name
 * misses the other.
 */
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
public final class ReportInfoBinding {
    /**
     * buttonAction and buttonRefer share a type; the constructor takes the action button first,
     * and swapping the two compiles.
     */
    public final AppCompatButton buttonAction;

    public final AppCompatButton buttonRefer;

    /**
     * Only a RoundedImageView fits this parameter, so none of the plain ImageView arguments before
     * it can land here.
     */
    public final RoundedImageView profileImage;

    /**
     * Seven of the section layouts are RelativeLayouts and are interchangeable to the compiler, so
     * only their position in the call decides which section each field names.
     */
    public final RelativeLayout addressLayout;

    public final RelativeLayout commentLayout;

    public final RelativeLayout dateLayout;

    public final RelativeLayout priceLayout;

    public final RelativeLayout referLayout;

    /**
     * A LinearLayout, unlike its neighbours, so it splits the RelativeLayout run between
     * referLayout and statusLayout.
     */
    public final LinearLayout reportInfoLayout;

    public final RelativeLayout statusLayout;

    public final RelativeLayout visitLayout;

    public final AutofitTextView addressText;

    /**
     * A plain TextView; an AutofitTextView parameter rejects a plain TextView at compile time.
     */
    public final TextView alertText;

    public final AutofitTextView dateText;

    public final TextView doctorCommentText;

    public final AutofitTextView priceText;

    public final AutofitTextView referText;

    public final AutofitTextView statusText;

    /**
     * titleText and title2Text share a type and sit next to each other, so swapping them compiles
     * and shows the titles in the wrong order.
     */
    public final AutofitTextView titleText;

    public final AutofitTextView title2Text;

    public final AutofitTextView textVisitType;

    /**
     * Arguments are positional. Eight ImageViews precede profileImage, and eight AutofitTextViews
     * follow doctorCommentText. A swap inside either run compiles but binds the wrong view.
     */
    public ReportInfoBinding(
            LinearLayout rootView,
            AppCompatButton actionButton,
            AppCompatButton referButton,
            ImageView iconOne,
            ImageView iconTwo,
            ImageView iconThree,
            ImageView iconFour,
            ImageView iconFive,
            ImageView iconSix,
            ImageView iconSeven,
            ImageView iconEight,
            RoundedImageView profileImage,
            RelativeLayout addressLayout,
            RelativeLayout commentLayout,
            RelativeLayout dateLayout,
            RelativeLayout priceLayout,
            RelativeLayout referLayout,
            LinearLayout reportInfoLayout,
            RelativeLayout statusLayout,
            RelativeLayout visitLayout,
            AutofitTextView addressText,
            TextView alertText,
            AutofitTextView dateText,
            TextView doctorCommentText,
            AutofitTextView priceText,
            AutofitTextView referText,
            AutofitTextView lastLoginText,
            AutofitTextView statusText,
            AutofitTextView titleText,
            AutofitTextView title2Text,
            AutofitTextView visitTypeText
    ) {
        // Fields are assigned in parameter order, so a shifted argument shows up as a mismatch
        // between the two lists.
        this.buttonAction = actionButton;
        // Every final field must be assigned exactly once in this constructor; dropping a line
        // fails to compile, but wiring the wrong parameter does not.
        this.buttonRefer = referButton;
        this.profileImage = profileImage;
        this.addressLayout = addressLayout;
        this.commentLayout = commentLayout;
        this.dateLayout = dateLayout;
        this.priceLayout = priceLayout;
        this.referLayout = referLayout;
        this.reportInfoLayout = reportInfoLayout;
        this.statusLayout = statusLayout;
        this.visitLayout = visitLayout;
        // The text assignments take the parameters in their declared order, with the two plain
        // TextViews between the AutofitTextViews.
        this.addressText = addressText;
        this.alertText = alertText;
        this.dateText = dateText;
        this.doctorCommentText = doctorCommentText;
        this.priceText = priceText;
        this.referText = referText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.title2Text = title2Text;
        // The field name is textVisitType while the parameter is visitTypeText; renaming one does
        // not rename the other.
        this.textVisitType = visitTypeText;
    }
}
