package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same shape as ArticleListBinding: root, one RecyclerView and a nested toolbar.
 */
public final class ExpertsListBinding {
    public final LinearLayout rootView;

    public final RecyclerView itemList;

    public final ToolbarBinding toolbar;

    public ExpertsListBinding(
            LinearLayout rootView,
            RecyclerView itemList,
            ToolbarBinding toolbar
    ) {
        this.rootView = rootView;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }
}
