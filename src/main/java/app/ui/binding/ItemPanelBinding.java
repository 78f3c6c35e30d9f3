/*
 * Caches the four views of one panel menu row (root, icon, content layout and label), so code
 * filling the row reaches them directly.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import me.grantland.widget.AutofitTextView;

/**
 * Panel menu row references. They are set once in the constructor.
 */
public final class ItemPanelBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Another LinearLayout, like rootView. The constructor tells the two apart only by position.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AutofitTextView labelText;

  public ItemPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull AutofitTextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }
}
