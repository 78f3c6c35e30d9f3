package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Main menu row references. They are set once and kept for the life of this object.
 */
public final class ItemMainBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView captionText;

  public ItemMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull LinearLayout labelLayout, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelLayout = labelLayout;
    this.captionText = captionText;
  }
}
