/*
 * Holds a screen's root, an action button, two Lottie animations, a RecyclerView and nested error
 * and toolbar bindings. The constructor takes twelve views but keeps seven. iconImage,
 * headerLayout, contentLayout, messageText and spacer are dropped, so callers cannot reach them
 * through this object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class EmptyStateBinding {
    public final RelativeLayout rootView;

    public final AppCompatButton actionButton;

    public final ErrorStateBinding errorState;

    public final LottieAnimationView loadingAnimation;

    public final LottieAnimationView emptyAnimation;

    public final RecyclerView itemList;

    public final ToolbarBinding toolbar;

    public EmptyStateBinding(
            RelativeLayout rootView,
            AppCompatButton actionButton,
            ImageView iconImage,
            RelativeLayout headerLayout,
            LinearLayout contentLayout,
            ErrorStateBinding errorState,
            LottieAnimationView loadingAnimation,
            LottieAnimationView emptyAnimation,
            RecyclerView itemList,
            ToolbarBinding toolbar,
            TextView messageText,
            View spacer
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.errorState = errorState;
        // loadingAnimation and emptyAnimation share a type, so only position decides where each
        // lands: the seventh argument becomes loadingAnimation and the eighth emptyAnimation.
        this.loadingAnimation = loadingAnimation;
        this.emptyAnimation = emptyAnimation;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }
}
