package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Book row references. Four AutofitTextViews arrive in the fixed order title, author, price, date.
 */
public final class ItemBookBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AutofitTextView titleText;

  @NonNull
  public final AutofitTextView authorText;

  @NonNull
  public final AutofitTextView priceText;

  @NonNull
  public final AutofitTextView dateText;

  /**
   * Any swap among the four text views, or among the image parameters, compiles unchanged and
   * shows text or images in the wrong place.
   */
  public ItemBookBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull ImageView extraImage, @NonNull ShapeableImageView coverImage,
      @NonNull LinearLayout extraLayout, @NonNull RelativeLayout footerLayout,
      @NonNull RatingBar ratingBar, @NonNull AutofitTextView titleText,
      @NonNull AutofitTextView authorText, @NonNull AutofitTextView priceText,
      @NonNull AutofitTextView dateText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.coverImage = coverImage;
    this.footerLayout = footerLayout;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.authorText = authorText;
    this.priceText = priceText;
    this.dateText = dateText;
  }
}
