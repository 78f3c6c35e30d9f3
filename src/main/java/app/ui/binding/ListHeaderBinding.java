/*
 * Holds a root LinearLayout, a RecyclerView and a title TextView. Each is passed to the
 * constructor and stored unchanged in a final field.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListHeaderBinding {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public ListHeaderBinding(
            LinearLayout rootView,
            RecyclerView recyclerView,
            TextView titleText
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
