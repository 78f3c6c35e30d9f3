package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * References for one article row. All four are set in the constructor and never reassigned.
 */
public final class ItemArticleBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  public ItemArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull LinearLayout infoLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
  }
}
