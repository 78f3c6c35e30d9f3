/*
 * Groups a chart screen's views into final public fields. The constructor copies each argument
 * into its field, except headerLayout, which it drops. ErrorStateBinding and ToolbarBinding are
 * held as whole nested bindings, so callers reach their inner views through those objects.
 */
package app.ui.binding;

import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.PieChart;

import me.grantland.widget.AutofitTextView;

/**
 * Holds the poll chart screen views. The submit and vote progress animations share a type, and errorState is
 * nested.
 */
public final class ChartScreenBinding {
    public final RelativeLayout rootView;

    public final AppCompatButton submitButton;

    public final ErrorStateBinding errorState;

    public final NestedScrollView voteScroll;

    public final PieChart pieChart;

    public final LottieAnimationView submitProgress;

    /**
     * The five answer radios are separate fields rather than an array, so code that handles every
     * answer must name each field.
     */
    public final RadioButton answer1Radio;

    public final RadioButton answer2Radio;

    public final RadioButton answer3Radio;

    public final RadioButton answer4Radio;

    public final RadioButton answer5Radio;

    public final ToolbarBinding toolbar;

    public final AutofitTextView questionText;

    public final LottieAnimationView voteProgress;

    /**
     * Positional arguments. The five RadioButtons must come in answer order, 1 to 5,
     * and the two Lottie arguments are separated by other views.
     */
    public ChartScreenBinding(
            RelativeLayout rootView,
            AppCompatButton submitButton,
            RelativeLayout headerLayout,
            ErrorStateBinding errorState,
            NestedScrollView voteScroll,
            PieChart pieChart,
            LottieAnimationView submitProgress,
            RadioButton answer1Radio,
            RadioButton answer2Radio,
            RadioButton answer3Radio,
            RadioButton answer4Radio,
            RadioButton answer5Radio,
            ToolbarBinding toolbar,
            AutofitTextView questionText,
            LottieAnimationView voteProgress
    ) {
        // headerLayout, the third argument, is never stored, so no field of this binding exposes
        // it.
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.errorState = errorState;
        this.voteScroll = voteScroll;
        this.pieChart = pieChart;
        // submitProgress is the seventh argument and voteProgress the fifteenth. Because their
        // types match, a call that passes them reversed still compiles and exchanges the two
        // animations.
        this.submitProgress = submitProgress;
        this.answer1Radio = answer1Radio;
        this.answer2Radio = answer2Radio;
        this.answer3Radio = answer3Radio;
        this.answer4Radio = answer4Radio;
        this.answer5Radio = answer5Radio;
        this.toolbar = toolbar;
        this.questionText = questionText;
        this.voteProgress = voteProgress;
    }
}
