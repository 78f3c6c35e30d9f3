package app.ui.binding;

import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.PieChart;

import me.grantland.widget.AutofitTextView;

/**
 * Holds the chart screen views. Loading and empty animations share a type, and errorState is
 * nested.
 */
public final class ChartScreenBinding {
    public final RelativeLayout rootView;

    public final AppCompatButton filterButton;

    public final ErrorStateBinding errorState;

    public final NestedScrollView contentScroll;

    public final PieChart pieChart;

    public final LottieAnimationView loadingAnimation;

    /**
     * Five period radio buttons. Nothing here groups them or ensures that only one is checked.
     */
    public final RadioButton dayRadio;

    public final RadioButton weekRadio;

    public final RadioButton monthRadio;

    public final RadioButton yearRadio;

    public final RadioButton allRadio;

    public final ToolbarBinding toolbar;

    public final AutofitTextView titleText;

    public final LottieAnimationView emptyAnimation;

    /**
     * Positional arguments. The five RadioButtons must come in day, week, month, year, all order,
     * and the two Lottie arguments are separated by other views.
     */
    public ChartScreenBinding(
            RelativeLayout rootView,
            AppCompatButton filterButton,
            RelativeLayout headerLayout,
            ErrorStateBinding errorState,
            NestedScrollView contentScroll,
            PieChart pieChart,
            LottieAnimationView loadingAnimation,
            RadioButton dayRadio,
            RadioButton weekRadio,
            RadioButton monthRadio,
            RadioButton yearRadio,
            RadioButton allRadio,
            ToolbarBinding toolbar,
            AutofitTextView titleText,
            LottieAnimationView emptyAnimation
    ) {
        this.rootView = rootView;
        this.filterButton = filterButton;
        this.errorState = errorState;
        this.contentScroll = contentScroll;
        this.pieChart = pieChart;
        this.loadingAnimation = loadingAnimation;
        this.dayRadio = dayRadio;
        this.weekRadio = weekRadio;
        this.monthRadio = monthRadio;
        this.yearRadio = yearRadio;
        this.allRadio = allRadio;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.emptyAnimation = emptyAnimation;
    }
}
