/*
 * Holds a toolbar's back button and title text. bind looks up R.id.btn_back and then
 * R.id.txt_title under rootView and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmelin.moshaverino.R;

public final class ToolbarBinding {
    public final ImageButton backButton;

    public final TextView titleText;

    public ToolbarBinding(
            RelativeLayout rootLayout,
            ImageButton backButton,
            RelativeLayout contentLayout,
            TextView titleText
    ) {
        this.backButton = backButton;
        this.titleText = titleText;
    }

    public static ToolbarBinding bind(View rootView) {
        int id = R.id.btn_back;
        ImageButton backButton = rootView.findViewById(R.id.btn_back);

        if (backButton != null) {
            // This cast runs only after the back button is found and requires rootView to be a
            // RelativeLayout. The result is passed as both rootLayout and contentLayout, and the
            // constructor keeps neither.
            RelativeLayout contentLayout = (RelativeLayout) rootView;
            id = R.id.txt_title;
            TextView titleText = rootView.findViewById(R.id.txt_title);
            if (titleText != null)
                return new ToolbarBinding(
                        contentLayout,
                        backButton,
                        contentLayout,
                        titleText
                );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
