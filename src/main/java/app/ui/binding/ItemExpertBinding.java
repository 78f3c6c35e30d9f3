/*
 * Holds the views of one expert list row. The constructor takes eleven views but stores nine.
 * extraImage and extraLayout are accepted but not kept, so no field reaches them.
 */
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
 * Expert row references. Four AutofitTextViews arrive in the fixed order city, college, count, name.
 */
public final class ItemExpertBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * cityText is the eighth constructor parameter. The unkept extraImage (third) and extraLayout
   * (fifth) shift every later position, so callers must count them.
   */
  @NonNull
  public final AutofitTextView cityText;

  @NonNull
  public final AutofitTextView collegeText;

  @NonNull
  public final AutofitTextView countText;

  @NonNull
  public final AutofitTextView nameText;

  /**
   * rootView and rootLayout are both RelativeLayouts, so swapping them still compiles but binds
   * the wrong view.
   */
  public ItemExpertBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton startButton,
      @NonNull ImageView extraImage, @NonNull ShapeableImageView profileImage,
      @NonNull LinearLayout extraLayout, @NonNull RelativeLayout rootLayout,
      @NonNull RatingBar ratingBar, @NonNull AutofitTextView cityText,
      @NonNull AutofitTextView collegeText, @NonNull AutofitTextView countText,
      @NonNull AutofitTextView nameText) {
    // Assignment order here does not matter; each field is final and set exactly once.
    this.rootView = rootView;
    this.startButton = startButton;
    this.profileImage = profileImage;
    this.rootLayout = rootLayout;
    this.ratingBar = ratingBar;
    this.cityText = cityText;
    this.collegeText = collegeText;
    this.countText = countText;
    this.nameText = nameText;
  }
}
