package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.grantland.widget.AutofitTextView;

/**
 * Detail item references. The cells and values are told apart only by their number words.
 */
public final class ItemDetailBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final RelativeLayout cellOne;

  @NonNull
  public final RelativeLayout cellTwo;

  @NonNull
  public final RelativeLayout cellThree;

  @NonNull
  public final RelativeLayout cellFour;

  @NonNull
  public final RelativeLayout cellFive;

  @NonNull
  public final RelativeLayout cellSix;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AutofitTextView valueOne;

  @NonNull
  public final AutofitTextView valueTwo;

  @NonNull
  public final AutofitTextView valueThree;

  @NonNull
  public final AutofitTextView valueFour;

  @NonNull
  public final AutofitTextView valueFive;

  @NonNull
  public final AutofitTextView valueSix;

  @NonNull
  public final AutofitTextView valueSeven;

  /**
   * Between iconOne and iconTwo sit five more ImageView parameters, all of one type. An off-by-one
   * in that run binds the wrong icon. The same applies to the six cells and seven values.
   */
  public ItemDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull TextView titleText, @NonNull ImageView iconOne, @NonNull ImageView extraImageOne,
      @NonNull ImageView extraImageTwo, @NonNull ImageView extraImageThree,
      @NonNull ImageView extraImageFour, @NonNull ImageView extraImageFive,
      @NonNull ImageView iconTwo, @NonNull LinearLayout extraLayout,
      @NonNull RelativeLayout cellOne,
      @NonNull RelativeLayout cellTwo, @NonNull RelativeLayout cellThree,
      @NonNull RelativeLayout cellFour, @NonNull RelativeLayout cellFive,
      @NonNull RelativeLayout cellSix, @NonNull TextView footerText,
      @NonNull AutofitTextView valueOne, @NonNull AutofitTextView valueTwo,
      @NonNull AutofitTextView valueThree, @NonNull AutofitTextView valueFour,
      @NonNull AutofitTextView valueFive, @NonNull AutofitTextView valueSix,
      @NonNull AutofitTextView valueSeven) {
    // Every field is final and assigned once. A null passed despite @NonNull is stored as is.
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.cellOne = cellOne;
    this.cellTwo = cellTwo;
    this.cellThree = cellThree;
    this.cellFour = cellFour;
    this.cellFive = cellFive;
    this.cellSix = cellSix;
    this.footerText = footerText;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
  }
}
