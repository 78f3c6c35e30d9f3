package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The item_store_cat views. Its root is itself the category button, so both fields hold the same view; nothing here checks for null.
 */
public final class ItemStoreCatBinding {
    public final AppCompatButton rootView;

    public final AppCompatButton categoryButton;

    public ItemStoreCatBinding(
            AppCompatButton rootView,
            AppCompatButton categoryButton
    ) {

        this.rootView = rootView;
        this.categoryButton = categoryButton;
    }
}
