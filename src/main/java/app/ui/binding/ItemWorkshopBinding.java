/*
 * Holds a workshop card's buy button, load-more image, rounded image, four LinearLayouts and nine
 * AutofitTextViews. The constructor takes twenty-four views and keeps sixteen. The eight extra
 * ImageViews between loadMoreButton and workshopImage are accepted and discarded.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.makeramen.roundedimageview.RoundedImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Holds the workshop card views. Every text field is an AutofitTextView, so only position tells nameText
 * from countText.
 */
public final class ItemWorkshopBinding {
    public final LinearLayout rootView;

    public final AppCompatButton buyButton;

    /**
     * loadMoreButton is the third argument and has the same type as the eight extra images after
     * it. A call shifted by one slot still compiles and exposes the wrong image here.
     */
    public final ImageView loadMoreButton;

    public final RoundedImageView workshopImage;

    public final LinearLayout moreInfoLayout;

    public final LinearLayout textLayout;

    /**
     * rootLayout is separate from rootView. They are the first and fifteenth arguments, both
     * LinearLayout, and nothing here checks whether they are the same view.
     */
    public final LinearLayout rootLayout;

    public final AutofitTextView nameText;

    public final AutofitTextView typeText;

    public final AutofitTextView priceText;

    public final AutofitTextView dateText;

    public final AutofitTextView timeText;

    public final AutofitTextView degreeText;

    public final AutofitTextView placeText;

    public final AutofitTextView speakerText;

    public final AutofitTextView countText;

    public ItemWorkshopBinding(
            LinearLayout rootView,
            AppCompatButton buyButton,
            ImageView loadMoreButton,
            ImageView extraImageOne,
            ImageView extraImageTwo,
            ImageView extraImageThree,
            ImageView extraImageFour,
            ImageView extraImageFive,
            ImageView extraImageSix,
            ImageView extraImageSeven,
            ImageView extraImageEight,
            RoundedImageView workshopImage,
            LinearLayout moreInfoLayout,
            LinearLayout textLayout,
            LinearLayout rootLayout,
            AutofitTextView nameText,
            AutofitTextView typeText,
            AutofitTextView priceText,
            AutofitTextView dateText,
            AutofitTextView timeText,
            AutofitTextView degreeText,
            AutofitTextView placeText,
            AutofitTextView speakerText,
            AutofitTextView countText
    ) {
        // workshopImage is a RoundedImageView, so passing a plain ImageView there fails to compile.
        // The icon slots have no such check.
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.loadMoreButton = loadMoreButton;
        this.workshopImage = workshopImage;
        this.moreInfoLayout = moreInfoLayout;
        this.textLayout = textLayout;
        this.rootLayout = rootLayout;
        // The text fields are filled from arguments sixteen to twenty-four in this order: name,
        // type, price, date, time, degree, place, speaker, count.
        this.nameText = nameText;
        this.typeText = typeText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.degreeText = degreeText;
        this.placeText = placeText;
        this.speakerText = speakerText;
        this.countText = countText;
    }
}
