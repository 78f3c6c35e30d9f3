/*
 * Wraps one divider View; the parent layout argument is accepted but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

public final class DividerBinding {
    public final View divider;

    public DividerBinding(
            RelativeLayout parent,
            View divider) {

        this.divider = divider;
    }
}
