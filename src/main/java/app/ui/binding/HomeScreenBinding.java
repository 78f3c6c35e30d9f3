/*
 * Holds a screen's refresh button, slider card and SliderView, two LinearLayouts, a Lottie
 * animation, three RecyclerViews and a logo TextView. The constructor takes thirteen views but
 * drops rootView and both ImageViews, so this binding exposes no root view.
 */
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

public final class HomeScreenBinding {
    /**
     * Filled from the refreshButton argument; the field name and the parameter name differ.
     */
    public final AppCompatImageButton btnRefresh;

    public final CardView cardSlider;

    public final SliderView imageSlider;

    public final LinearLayout ly1;

    public final LinearLayout lySpecial;

    public final LottieAnimationView prgSlider;

    public final RecyclerView rcMain;

    public final RecyclerView rcMainExpert;

    public final RecyclerView rcMainSpecial;

    public final TextView txtLogo;

    /**
     * Positional arguments. The two ImageViews come before the layouts, and the ly1 and
     * lySpecial layouts are both LinearLayout.
     */
    public HomeScreenBinding(
            RelativeLayout rootView,
            AppCompatImageButton refreshButton,
            CardView cardSlider,
            SliderView imageSlider,
            ImageView iconOne,
            ImageView iconTwo,
            LinearLayout ly1,
            LinearLayout lySpecial,
            LottieAnimationView prgSlider,
            RecyclerView rcMain,
            RecyclerView rcMainExpert,
            RecyclerView rcMainSpecial,
            TextView txtLogo
    ) {

        this.btnRefresh = refreshButton;
        this.cardSlider = cardSlider;
        this.imageSlider = imageSlider;
        this.ly1 = ly1;
        this.lySpecial = lySpecial;
        this.prgSlider = prgSlider;
        // rcMain, rcMainExpert and rcMainSpecial are all RecyclerView, so the compiler accepts
        // them in any order. The tenth, eleventh and twelfth arguments fill them in that order.
        this.rcMain = rcMain;
        this.rcMainExpert = rcMainExpert;
        this.rcMainSpecial = rcMainSpecial;
        this.txtLogo = txtLogo;
    }}
