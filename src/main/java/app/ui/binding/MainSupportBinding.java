/*
 * Groups the support screen's views as public final fields so a caller reads them without its own
 * lookups: four buttons, two text inputs, one RelativeLayout, a Lottie view and a nested toolbar
 * binding. The constructor copies each argument into its field unchanged and does nothing else, so
 * the binding is only as correct as the argument order the caller uses.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of fragment_main_support, looked up by MainSupportFragment. The root is a LinearLayout.
 */
public final class MainSupportBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton btnCall;

    @NonNull
    public final AppCompatButton btnMyTicket;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final AppCompatButton btnWhatsup;

    @NonNull
    public final EditText messageEdit;

    @NonNull
    public final EditText titleEdit;

    @NonNull
    public final RelativeLayout ly1;

    @NonNull
    public final LottieAnimationView progressBar;

    /**
     * A nested binding, not a view; the toolbar's own views are reached through its fields.
     */
    @NonNull
    public final ToolbarBinding toolbarId;

    /**
     * The four AppCompatButtons come first, then the two EditTexts, with messageEdit before
     * titleEdit; swapping two of either run compiles and wires a handler or text to the wrong
     * view.
     */
    public MainSupportBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatButton btnCall,
            @NonNull AppCompatButton btnMyTicket, @NonNull AppCompatButton submitButton,
            @NonNull AppCompatButton btnWhatsup, @NonNull EditText messageEdit,
            @NonNull EditText titleEdit, @NonNull RelativeLayout ly1,
            @NonNull LottieAnimationView progressBar, @NonNull ToolbarBinding toolbarId) {
        this.rootLayout = rootLayout;
        this.btnCall = btnCall;
        this.btnMyTicket = btnMyTicket;
        this.submitButton = submitButton;
        this.btnWhatsup = btnWhatsup;
        this.messageEdit = messageEdit;
        this.titleEdit = titleEdit;
        this.ly1 = ly1;
        this.progressBar = progressBar;
        this.toolbarId = toolbarId;
    }
}
