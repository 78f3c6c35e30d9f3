/*
 * Holds final references to the views of one special row: a RelativeLayout root, an icon image, an
 * inner RelativeLayout, a Lottie animation view and a message text. The constructor only copies
 * its five arguments into the matching fields.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Special (live meeting) row references. The icon, animation and message are set once.
 */
public final class ItemSpecialBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView messageText;

  /**
   * rootView and contentLayout share a type, so swapping the first and third arguments still
   * compiles but puts each layout in the other's field.
   */
  public ItemSpecialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull RelativeLayout contentLayout, @NonNull LottieAnimationView animation,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.animation = animation;
    this.messageText = messageText;
  }
}
