package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.makeramen.roundedimageview.RoundedImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Holds the workshop card views. Every text field is an AutofitTextView, so only position tells titleText
 * from statusText.
 */
public final class ItemWorkshopBinding {
    public final LinearLayout rootView;

    public final AppCompatButton actionButton;

    public final ImageView iconImage;

    public final RoundedImageView photoImage;

    public final LinearLayout headerLayout;

    public final LinearLayout bodyLayout;

    public final LinearLayout footerLayout;

    public final AutofitTextView titleText;

    public final AutofitTextView subtitleText;

    public final AutofitTextView priceText;

    public final AutofitTextView dateText;

    public final AutofitTextView durationText;

    public final AutofitTextView ratingText;

    public final AutofitTextView locationText;

    public final AutofitTextView authorText;

    public final AutofitTextView statusText;

    /**
     * Eight ImageViews run back to back, and nine AutofitTextViews follow the layouts. A swap
     * within either run compiles but shows data in the wrong view.
     */
    public ItemWorkshopBinding(
            LinearLayout rootView,
            AppCompatButton actionButton,
            ImageView iconImage,
            ImageView extraImageOne,
            ImageView extraImageTwo,
            ImageView extraImageThree,
            ImageView extraImageFour,
            ImageView extraImageFive,
            ImageView extraImageSix,
            ImageView extraImageSeven,
            ImageView extraImageEight,
            RoundedImageView photoImage,
            LinearLayout headerLayout,
            LinearLayout bodyLayout,
            LinearLayout footerLayout,
            AutofitTextView titleText,
            AutofitTextView subtitleText,
            AutofitTextView priceText,
            AutofitTextView dateText,
            AutofitTextView durationText,
            AutofitTextView ratingText,
            AutofitTextView locationText,
            AutofitTextView authorText,
            AutofitTextView statusText
    ) {
        // photoImage is a RoundedImageView, so passing a plain ImageView there fails to compile.
        // The icon slots have no such check.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.photoImage = photoImage;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.locationText = locationText;
        this.authorText = authorText;
        this.statusText = statusText;
    }
}
