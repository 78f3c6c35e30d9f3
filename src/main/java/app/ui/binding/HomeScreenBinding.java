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
    public final AppCompatImageButton btnRefresh;

    public final CardView cardSlider;

    public final SliderView imageSlider;

    public final LinearLayout ly1;

    public final LinearLayout lySpecial;

    public final LottieAnimationView prgSlider;

    /**
     * The three RecyclerViews hold categories, topics and items, in that order. They must be
     * passed in the same order, since the types cannot tell them apart.
     */
    public final RecyclerView rcMain;

    public final RecyclerView rcMainExpert;

    public final RecyclerView rcMainSpecial;

    public final TextView txtLogo;

    /**
     * Positional arguments. The two ImageViews come before the layouts, and the categories and
     * featured layouts are both LinearLayout.
     */
    public HomeScreenBinding(
            RelativeLayout rootView,
            AppCompatImageButton refreshButton,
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

        this.btnRefresh = refreshButton;
        this.cardSlider = bannerCard;
        this.imageSlider = bannerSlider;
        this.ly1 = categoriesLayout;
        this.lySpecial = featuredLayout;
        this.prgSlider = loadingAnimation;
        this.rcMain = categoriesList;
        this.rcMainExpert = topicsList;
        this.rcMainSpecial = itemsList;
        this.txtLogo = titleText;
    }}
