/*
 * Holds the panel screen's views as public final fields, each set once by the constructor from the
 * argument in the same position. No method runs afterwards, so the references never change. Nested
 * bindings for the error state and toolbar carry their own views, reached through their fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of fragment_panel_time, looked up by PanelTimeFragment. The root is a RelativeLayout;
 * prg_submit sits on the save button, prg_time shows while the schedule loads.
 */
public final class PanelTimeBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final RelativeLayout ly1;

    @NonNull
    public final LinearLayout ly2;

    /**
     * A nested binding rather than a view; its views are reached through its own fields.
     */
    @NonNull
    public final ErrorStateBinding errorLayout;

    @NonNull
    public final LottieAnimationView submitProgress;

    @NonNull
    public final LottieAnimationView loadingProgress;

    @NonNull
    public final RecyclerView rvTime;

    @NonNull
    public final ToolbarBinding toolbarId;

    @NonNull
    public final TextView txt1;

    /**
     * Typed as a plain View, so any view fits this slot and callers get only View methods without
     * a cast.
     */
    @NonNull
    public final View view1;

    /**
     * Twelve parameters map one to one onto the twelve fields in the same order. submitProgress
     * comes before loadingProgress, and rootLayout and ly1 are both RelativeLayouts, so swapping
     * either pair compiles but animates or lays out the wrong view.
     */
    public PanelTimeBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatButton submitButton,
            @NonNull ImageView img1, @NonNull RelativeLayout ly1, @NonNull LinearLayout ly2,
            @NonNull ErrorStateBinding errorLayout, @NonNull LottieAnimationView submitProgress,
            @NonNull LottieAnimationView loadingProgress, @NonNull RecyclerView rvTime,
            @NonNull ToolbarBinding toolbarId, @NonNull TextView txt1, @NonNull View view1) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.img1 = img1;
        this.ly1 = ly1;
        this.ly2 = ly2;
        this.errorLayout = errorLayout;
        this.submitProgress = submitProgress;
        this.loadingProgress = loadingProgress;
        this.rvTime = rvTime;
        this.toolbarId = toolbarId;
        this.txt1 = txt1;
        this.view1 = view1;
    }
}
