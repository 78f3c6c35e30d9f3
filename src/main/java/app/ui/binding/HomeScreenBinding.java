package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.smarteist.autoimageslider.SliderView;

/**
 * Holds the home screen views but exposes no root view field. It has three lists and one loading
 * animation.
 */
public final class HomeScreenBinding {
    public final AppCompatImageButton menuButton;

    public final CardView bannerCard;

    public final SliderView bannerSlider;

    public final LinearLayout categoriesLayout;

    public final LinearLayout featuredLayout;

    public final LottieAnimationView loadingAnimation;

    /**
     * The three RecyclerViews hold categories, topics and items, in that order. They must be
     * passed in the same order, since the types cannot tell them apart.
     */
    public final RecyclerView categoriesList;

    public final RecyclerView topicsList;

    public final RecyclerView itemsList;

    public final TextView titleText;

    /**
     * Positional arguments. The two ImageViews come before the layouts, and the categories and
     * featured layouts are both LinearLayout.
     */
    public HomeScreenBinding(
            RelativeLayout rootView,
            AppCompatImageButton menuButton,
            CardView bannerCard,
            SliderView bannerSlider,
            ImageView iconOne,
            ImageView iconTwo,
            LinearLayout categoriesLayout,
            LinearLayout featuredLayout,
            LottieAnimationView loadingAnimation,
            RecyclerView categoriesList,
            RecyclerView topicsList,
            RecyclerView itemsList,
            TextView titleText
    ) {

        this.menuButton = menuButton;
        this.bannerCard = bannerCard;
        this.bannerSlider = bannerSlider;
        this.categoriesLayout = categoriesLayout;
        this.featuredLayout = featuredLayout;
        this.loadingAnimation = loadingAnimation;
        this.categoriesList = categoriesList;
        this.topicsList = topicsList;
        this.itemsList = itemsList;
        this.titleText = titleText;
    }}
