/*
 * Holds a report panel's end and refer buttons, an explanation input, a panel layout and two
 * Lottie animations. The constructor takes nine views and keeps six, dropping rootView, formLayout
 * and footerLayout.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the submit-report panel's views. endButton and btnRefer share a type, as do the two
 * animations.
 */
public final class SubmitReportBinding {
    public final AppCompatButton endButton;

    public final AppCompatButton btnRefer;

    public final EditText explainInput;

    public final LinearLayout panelLayout;

    public final LottieAnimationView loadingAnimation;

    public final LottieAnimationView prgRefer;

    public SubmitReportBinding(
            LinearLayout rootView,
            AppCompatButton endButton,
            AppCompatButton referButton,
            EditText explainInput,
            RelativeLayout formLayout,
            RelativeLayout footerLayout,
            LinearLayout panelLayout,
            LottieAnimationView loadingAnimation,
            LottieAnimationView referAnimation
    ) {

        this.endButton = endButton;
        // btnRefer is filled from referButton and prgRefer from referAnimation, so the field and
        // parameter names differ for these two.
        this.btnRefer = referButton;
        this.explainInput = explainInput;
        this.panelLayout = panelLayout;
        // Arguments eight and nine fill loadingAnimation and prgRefer, in that order.
        this.loadingAnimation = loadingAnimation;
        this.prgRefer = referAnimation;
    }}
