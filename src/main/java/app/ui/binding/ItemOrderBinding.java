package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Order row references. nameText and statusText are plain TextViews, while subtitleText,
 * detailText and priceText are AutofitTextViews.
 */
public final class ItemOrderBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AutofitTextView subtitleText;

  @NonNull
  public final AutofitTextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AutofitTextView priceText;

  /**
   * The constructor interleaves TextView and AutofitTextView parameters. Within each type, only
   * the position keeps the views apart.
   */
  public ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull ShapeableImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull RatingBar ratingBar, @NonNull TextView nameText,
      @NonNull AutofitTextView subtitleText, @NonNull AutofitTextView detailText,
      @NonNull TextView statusText, @NonNull AutofitTextView priceText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.priceText = priceText;
  }
}
