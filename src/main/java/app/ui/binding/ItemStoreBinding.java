package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.makeramen.roundedimageview.RoundedImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Store item references. The four AutofitTextViews are author, name, price and type, in
 * that order.
 */
public final class ItemStoreBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buyButton;

  @NonNull
  public final RoundedImageView storeImage;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final AutofitTextView authorText;

  @NonNull
  public final AutofitTextView nameText;

  @NonNull
  public final AutofitTextView priceText;

  @NonNull
  public final AutofitTextView typeText;

  /**
   * Three ImageView parameters come before storeImage. A caller must count them exactly, since
   * each AutofitTextView that follows is also bound only by position.
   */
  public ItemStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buyButton, @NonNull ImageView extraImageOne,
      @NonNull ImageView extraImageTwo, @NonNull ImageView extraImageThree,
      @NonNull RoundedImageView storeImage, @NonNull RelativeLayout overlayLayout,
      @NonNull AutofitTextView authorText, @NonNull AutofitTextView nameText,
      @NonNull AutofitTextView priceText, @NonNull AutofitTextView typeText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.storeImage = storeImage;
    this.overlayLayout = overlayLayout;
    this.authorText = authorText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.typeText = typeText;
  }
}
