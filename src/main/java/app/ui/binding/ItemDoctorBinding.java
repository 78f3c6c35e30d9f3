/*
 * Caches the views of one doctor list row: an action button, a profile picture, a rating bar and
 * five text fields. All ten are passed to the constructor and copied one-for-one into final
 * fields.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Doctor row references. cityText and expertText are plain TextViews, while collegeText,
 * countText and nameText are AutofitTextViews.
 */
public final class ItemDoctorBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ShapeableImageView profileImage;

  /**
   * A second LinearLayout besides rootView. The two share a type, so swapping the first and fourth
   * arguments still compiles and binds each field to the other view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final AutofitTextView collegeText;

  @NonNull
  public final AutofitTextView countText;

  @NonNull
  public final TextView expertText;

  @NonNull
  public final AutofitTextView nameText;

  /**
   * The constructor interleaves TextView and AutofitTextView parameters. Within each type, only
   * the position keeps the views apart.
   */
  public ItemDoctorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull ShapeableImageView profileImage, @NonNull LinearLayout rootLayout,
      @NonNull RatingBar ratingBar, @NonNull TextView cityText,
      @NonNull AutofitTextView collegeText, @NonNull AutofitTextView countText,
      @NonNull TextView expertText, @NonNull AutofitTextView nameText) {
    // Every parameter is stored, in declaration order. The parameter list and the field list can
    // therefore be compared line by line to catch a shifted argument.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.profileImage = profileImage;
    this.rootLayout = rootLayout;
    this.ratingBar = ratingBar;
    this.cityText = cityText;
    this.collegeText = collegeText;
    this.countText = countText;
    this.expertText = expertText;
    this.nameText = nameText;
  }
}
