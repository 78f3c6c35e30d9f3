/*
 * Holds view references for the expert profile screen, so the screen's code can reach buttons,
 * layouts, text fields and progress animations without looking them up by id. The constructor
 * receives the views by position and copies a subset into public final fields. Many are renamed on
 * the way, so a field's name often differs from the parameter that fills it. Nothing is reassigned
 * after construction.
 */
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
 * Holds the expert info screen views. The three Lottie fields are the bookmark, info and reserve progress,
 * and errorState is a nested binding.
 */
public final class ExpertInfoBinding {
    public final LinearLayout rootView;

    public final ImageButton backButton;

    /**
     * Filled from the bookmarkButton parameter.
     */
    public final ImageButton bookmarkImage;

    public final ImageButton shareButton;

    /**
     * Filled from the buyButton parameter.
     */
    public final AppCompatButton reserveButton;

    public final ShapeableImageView profileImage;

    /**
     * Filled from headerLayout. In the same way, inPersonLayout, lyReserve and videoCallLayout
     * below come from detailsLayout, actionsLayout and footerLayout.
     */
    public final LinearLayout voiceCallLayout;

    public final LinearLayout commentLayout;

    public final RelativeLayout commentMoreLayout;

    public final NestedScrollView doctorInfoScroll;

    public final LinearLayout inPersonLayout;

    public final LinearLayout lyReserve;

    public final LinearLayout videoCallLayout;

    /**
     * A nested binding object, not a single view.
     */
    public final ErrorStateBinding errorState;

    /**
     * Filled from sideLayout, which the constructor assigns after errorState rather than in
     * parameter order.
     */
    public final RelativeLayout actionLayout;

    public final LottieAnimationView bookmarkProgress;

    public final LottieAnimationView prgInfo;

    public final LottieAnimationView reserveProgress;

    public final RatingBar ratingBar;

    public final RecyclerView commentList;

    public final TextView addressText;

    public final AutofitTextView callText;

    public final AutofitTextView categoryText;

    public final AutofitTextView cityText;

    public final TextView collegeText;

    public final AutofitTextView countText;

    public final TextView educationTitleText;

    public final TextView honorsText;

    public final TextView numberNezamText;

    public final AutofitTextView presentText;

    public final TextView superVisionText;

    public final AutofitTextView timeText;

    public final TextView titleText;

    public final AutofitTextView videoCallText;

    /**
     * Arguments are positional, and long runs share a type: seven ImageViews, then several
     * TextView and AutofitTextView runs. A reordered call compiles but binds the wrong views.
     */
    public ExpertInfoBinding(
            LinearLayout rootView,
            ImageButton backButton,
            ImageButton bookmarkButton,
            ImageButton shareButton,
            AppCompatButton buyButton,
            ImageView thumbnailOne,
            ImageView thumbnailTwo,
            ImageView thumbnailThree,
            ImageView thumbnailFour,
            ImageView thumbnailFive,
            ImageView thumbnailSix,
            ImageView thumbnailSeven,
            ShapeableImageView profileImage,
            LinearLayout titleLayout,
            RelativeLayout bottomLayout,
            RelativeLayout sideLayout,
            LinearLayout headerLayout,
            LinearLayout commentLayout,
            RelativeLayout commentMoreLayout,
            NestedScrollView doctorInfoScroll,
            LinearLayout detailsLayout,
            LinearLayout actionsLayout,
            LinearLayout footerLayout,
            ErrorStateBinding errorState,
            LottieAnimationView loadingAnimation,
            LottieAnimationView successAnimation,
            LottieAnimationView emptyAnimation,
            RatingBar ratingBar,
            RecyclerView commentList,
            RelativeLayout bottomSheet,
            TextView addressText,
            AutofitTextView callText,
            AutofitTextView categoryText,
            AutofitTextView cityText,
            TextView collegeText,
            AutofitTextView countText,
            TextView educationTitleText,
            TextView honorsText,
            TextView numberNezamText,
            AutofitTextView presentText,
            AutofitTextView subtitleText,
            TextView superVisionText,
            AutofitTextView timeText,
            TextView titleText,
            AutofitTextView videoCallText
    ) {

        // Of the 45 parameters, 34 are stored. The seven thumbnails, titleLayout, bottomLayout,
        // bottomSheet and subtitleText are dropped, so what is passed for them reaches no field.
        this.rootView = rootView;
        this.backButton = backButton;
        this.bookmarkImage = bookmarkButton;
        this.shareButton = shareButton;
        this.reserveButton = buyButton;
        this.profileImage = profileImage;
        // titleLayout, another LinearLayout, is skipped, so swapping it with any of these layout
        // arguments still compiles and leaves a field holding the wrong view.
        this.voiceCallLayout = headerLayout;
        this.commentLayout = commentLayout;
        this.commentMoreLayout = commentMoreLayout;
        this.doctorInfoScroll = doctorInfoScroll;
        this.inPersonLayout = detailsLayout;
        this.lyReserve = actionsLayout;
        this.videoCallLayout = footerLayout;
        this.errorState = errorState;
        // bottomLayout, the RelativeLayout just before sideLayout, is not stored. Swapping the two
        // compiles and puts the wrong view here.
        this.actionLayout = sideLayout;
        // These three animations share a type. The order bookmark, info, submit must match the
        // call site, or the wrong state animates.
        this.bookmarkProgress = loadingAnimation;
        // prgInfo takes successAnimation and reserveProgress takes emptyAnimation, so the
        // parameter names do not describe the roles the fields serve.
        this.prgInfo = successAnimation;
        this.reserveProgress = emptyAnimation;
        this.ratingBar = ratingBar;
        this.commentList = commentList;
        // Text fields are assigned in the same order as their parameters. Comparing the two lists
        // is the quickest way to find a shifted argument.
        this.addressText = addressText;
        this.callText = callText;
        this.categoryText = categoryText;
        this.cityText = cityText;
        this.collegeText = collegeText;
        this.countText = countText;
        this.educationTitleText = educationTitleText;
        this.honorsText = honorsText;
        this.numberNezamText = numberNezamText;
        this.presentText = presentText;
        // subtitleText sits between presentText and superVisionText in the parameter list but has
        // no field, so the assignments skip it.
        this.superVisionText = superVisionText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.videoCallText = videoCallText;
    }}
