/*
 * Holds a list screen's root LinearLayout, its RecyclerView and a nested ToolbarBinding. Each is
 * assigned once in the constructor and stays final afterwards.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ArticleListBinding {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final ToolbarBinding toolbar;

    public ArticleListBinding(
            LinearLayout rootView,
            RecyclerView recyclerView,
            ToolbarBinding toolbar
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
