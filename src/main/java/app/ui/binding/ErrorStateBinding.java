/*
 * Holds an error panel's retry button and content layout. bind looks up the animation, the retry
 * button and the error text by ID under rootView, in that order. It builds the binding only if all
 * three exist, and the constructor then keeps only retryButton and contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;

public final class ErrorStateBinding {
    public final AppCompatButton retryButton;

    public final LinearLayout contentLayout;

    public ErrorStateBinding(
            LinearLayout rootLayout,
            LottieAnimationView animation,
            AppCompatButton retryButton,
            LinearLayout contentLayout,
            TextView errorText
    ) {
        this.retryButton = retryButton;
        this.contentLayout = contentLayout;
    }

    public static ErrorStateBinding bind(View rootView) {
        // id tracks the lookup in progress, so a failure names that view. For example, if
        // R.id.anim is found but R.id.btn_refresh is not, id holds btn_refresh when the exception
        // is built.
        int id = R.id.anim;

        LottieAnimationView animation = rootView.findViewById(R.id.anim);
        if (animation != null) {
            id = R.id.btn_refresh;
            AppCompatButton retryButton = rootView.findViewById(R.id.btn_refresh);
            if (retryButton != null) {
                // The cast requires rootView to be a LinearLayout. The same object is then passed
                // as both rootLayout and contentLayout.
                LinearLayout contentLayout = (LinearLayout) rootView;
                id = R.id.txt_error;
                TextView errorText = rootView.findViewById(R.id.txt_error);
                if (errorText != null)
                    return new ErrorStateBinding(
                            contentLayout,
                            animation,
                            retryButton,
                            contentLayout,
                            errorText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
