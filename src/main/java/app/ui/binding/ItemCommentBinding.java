package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Comment row references. titleText and descriptionText are both AutofitTextViews, so their order in the
 * constructor decides which one shows which text.
 */
public final class ItemCommentBinding {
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

  public ItemCommentBinding(@NonNull LinearLayout rootView,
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
