package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.makeramen.roundedimageview.RoundedImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Store item references. The four AutofitTextViews are title, subtitle, price and rating, in
 * that order.
 */
public final class ItemStoreBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final RoundedImageView photoImage;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final AutofitTextView titleText;

  @NonNull
  public final AutofitTextView subtitleText;

  @NonNull
  public final AutofitTextView priceText;

  @NonNull
  public final AutofitTextView ratingText;

  /**
   * Three ImageView parameters come before photoImage. A caller must count them exactly, since
   * each AutofitTextView that follows is also bound only by position.
   */
  public ItemStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull ImageView extraImageOne,
      @NonNull ImageView extraImageTwo, @NonNull ImageView extraImageThree,
      @NonNull RoundedImageView photoImage, @NonNull RelativeLayout overlayLayout,
      @NonNull AutofitTextView titleText, @NonNull AutofitTextView subtitleText,
      @NonNull AutofitTextView priceText, @NonNull AutofitTextView ratingText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.photoImage = photoImage;
    this.overlayLayout = overlayLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.ratingText = ratingText;
  }
}
