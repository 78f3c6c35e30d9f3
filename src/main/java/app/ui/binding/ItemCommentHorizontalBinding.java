package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Same shape as the vertical comment row. titleText and descriptionText share a type, so only their position
 * tells them apart.
 */
public final class ItemCommentHorizontalBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AutofitTextView titleText;

  @NonNull
  public final AutofitTextView descriptionText;

  public ItemCommentHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView thumbnailImage, @NonNull LinearLayout extraLayout,
      @NonNull RatingBar ratingBar, @NonNull AutofitTextView titleText,
      @NonNull AutofitTextView descriptionText) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
