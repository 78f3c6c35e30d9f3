/*
 * Holds a list row's root, a state image and four AutofitTextViews. The constructor takes four
 * ImageViews and keeps only the fourth, stateImage; iconImage, activeButton and activeButtonParent
 * are dropped.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import me.grantland.widget.AutofitTextView;

public final class ItemTransactionBinding {
    public final LinearLayout rootView;

    public final ImageView stateImage;

    public final AutofitTextView dayDateText;

    public final AutofitTextView descriptionText;

    public final AutofitTextView priceText;

    public final AutofitTextView timeText;

    public ItemTransactionBinding(
            LinearLayout rootView,
            ImageView iconImage,
            ImageView activeButton,
            ImageView activeButtonParent,
            ImageView stateImage,
            AutofitTextView dayDateText,
            AutofitTextView descriptionText,
            AutofitTextView priceText,
            AutofitTextView timeText
    ) {

        this.rootView = rootView;
        this.stateImage = stateImage;
        // The four texts share a type, so they are matched purely by argument order, sixth through
        // ninth.
        this.dayDateText = dayDateText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.timeText = timeText;
    }}
