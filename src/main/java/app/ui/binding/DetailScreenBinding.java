package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Holds the detail screen views. The three Lottie fields cover loading, success and empty states,
 * and errorState is a nested binding.
 */
public final class DetailScreenBinding {
    public final LinearLayout rootView;

    public final ImageButton backButton;

    public final ImageButton bookmarkImage;

    public final ImageButton favoriteButton;

    public final AppCompatButton reserveButton;

    public final ShapeableImageView coverImage;

    public final LinearLayout voiceCallLayout;

    public final LinearLayout infoLayout;

    public final RelativeLayout mediaLayout;

    public final NestedScrollView contentScroll;

    public final LinearLayout inPersonLayout;

    public final LinearLayout lyReserve;

    public final LinearLayout videoCallLayout;

    public final ErrorStateBinding errorState;

    public final RelativeLayout actionLayout;

    public final LottieAnimationView bookmarkProgress;

    public final LottieAnimationView prgInfo;

    public final LottieAnimationView reserveProgress;

    public final RatingBar ratingBar;

    public final RecyclerView relatedList;

    public final TextView titleText;

    public final AutofitTextView priceText;

    public final AutofitTextView authorText;

    public final AutofitTextView publisherText;

    public final TextView dateText;

    public final AutofitTextView pagesText;

    public final TextView languageText;

    public final TextView formatText;

    public final TextView isbnText;

    public final AutofitTextView sizeText;

    public final TextView editionText;

    public final AutofitTextView weightText;

    public final TextView yearText;

    public final AutofitTextView ratingText;

    /**
     * Arguments are positional, and long runs share a type: seven ImageViews, then several
     * TextView and AutofitTextView runs. A reordered call compiles but binds the wrong views.
     */
    public DetailScreenBinding(
            LinearLayout rootView,
            ImageButton backButton,
            ImageButton shareButton,
            ImageButton favoriteButton,
            AppCompatButton buyButton,
            ImageView thumbnailOne,
            ImageView thumbnailTwo,
            ImageView thumbnailThree,
            ImageView thumbnailFour,
            ImageView thumbnailFive,
            ImageView thumbnailSix,
            ImageView thumbnailSeven,
            ShapeableImageView coverImage,
            LinearLayout titleLayout,
            RelativeLayout bottomLayout,
            RelativeLayout sideLayout,
            LinearLayout headerLayout,
            LinearLayout infoLayout,
            RelativeLayout mediaLayout,
            NestedScrollView contentScroll,
            LinearLayout detailsLayout,
            LinearLayout actionsLayout,
            LinearLayout footerLayout,
            ErrorStateBinding errorState,
            LottieAnimationView loadingAnimation,
            LottieAnimationView successAnimation,
            LottieAnimationView emptyAnimation,
            RatingBar ratingBar,
            RecyclerView relatedList,
            RelativeLayout bottomSheet,
            TextView titleText,
            AutofitTextView priceText,
            AutofitTextView authorText,
            AutofitTextView publisherText,
            TextView dateText,
            AutofitTextView pagesText,
            TextView languageText,
            TextView formatText,
            TextView isbnText,
            AutofitTextView sizeText,
            AutofitTextView subtitleText,
            TextView editionText,
            AutofitTextView weightText,
            TextView yearText,
            AutofitTextView ratingText
    ) {

        this.rootView = rootView;
        this.backButton = backButton;
        this.bookmarkImage = shareButton;
        this.favoriteButton = favoriteButton;
        this.reserveButton = buyButton;
        this.coverImage = coverImage;
        this.voiceCallLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.mediaLayout = mediaLayout;
        this.contentScroll = contentScroll;
        this.inPersonLayout = detailsLayout;
        this.lyReserve = actionsLayout;
        this.videoCallLayout = footerLayout;
        this.errorState = errorState;
        this.actionLayout = sideLayout;
        // These three animations share a type. The order loading, success, empty must match the
        // call site, or the wrong state animates.
        this.bookmarkProgress = loadingAnimation;
        this.prgInfo = successAnimation;
        this.reserveProgress = emptyAnimation;
        this.ratingBar = ratingBar;
        this.relatedList = relatedList;
        // Text fields are assigned in the same order as their parameters. Comparing the two lists
        // is the quickest way to find a shifted argument.
        this.titleText = titleText;
        this.priceText = priceText;
        this.authorText = authorText;
        this.publisherText = publisherText;
        this.dateText = dateText;
        this.pagesText = pagesText;
        this.languageText = languageText;
        this.formatText = formatText;
        this.isbnText = isbnText;
        this.sizeText = sizeText;
        this.editionText = editionText;
        this.weightText = weightText;
        this.yearText = yearText;
        this.ratingText = ratingText;
    }}
