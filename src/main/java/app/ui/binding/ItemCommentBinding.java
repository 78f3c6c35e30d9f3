package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Comment row references. commentText and nameText are both AutofitTextViews, so their order in the
 * constructor decides which one shows which text.
 */
public final class ItemCommentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AutofitTextView commentText;

  @NonNull
  public final AutofitTextView nameText;

  public ItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView profileImage, @NonNull LinearLayout extraLayout,
      @NonNull RatingBar ratingBar, @NonNull AutofitTextView commentText,
      @NonNull AutofitTextView nameText) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.ratingBar = ratingBar;
    this.commentText = commentText;
    this.nameText = nameText;
  }
}
