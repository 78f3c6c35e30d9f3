/*
 * Holds the views of one report list row. The constructor takes twenty-five views and stores
 * nineteen of them in final fields. extraImageOne through extraImageFive and extraLayout are
 * accepted but not kept, so no field reaches them.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.grantland.widget.AutofitTextView;

/**
 * Report list item references: each field is named by the view id it holds.
 */
public final class ItemReportBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final RelativeLayout referLayout;

  /**
   * reportLayout and reportImage are distinct views of different types: reportLayout is a
   * RelativeLayout passed fifteenth, and reportImage is an ImageView passed tenth.
   */
  @NonNull
  public final RelativeLayout reportLayout;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final RelativeLayout visitLayout;

  /**
   * Only detailText and attentionText are plain TextViews; every other text field is an
   * AutofitTextView.
   */
  @NonNull
  public final TextView attentionText;

  @NonNull
  public final AutofitTextView dateText;

  @NonNull
  public final AutofitTextView expertText;

  @NonNull
  public final AutofitTextView nameText;

  @NonNull
  public final AutofitTextView priceText;

  @NonNull
  public final AutofitTextView referText;

  @NonNull
  public final AutofitTextView statusText;

  @NonNull
  public final AutofitTextView typeText;

  /**
   * Between moreIcon and reportImage sit five more ImageView parameters, all of one type. An off-by-one
   * in that run binds the wrong icon. The same applies to the six layouts and seven texts.
   */
  public ItemReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView copyButton,
      @NonNull TextView detailText, @NonNull ImageView moreIcon, @NonNull ImageView extraImageOne,
      @NonNull ImageView extraImageTwo, @NonNull ImageView extraImageThree,
      @NonNull ImageView extraImageFour, @NonNull ImageView extraImageFive,
      @NonNull ImageView reportImage, @NonNull LinearLayout extraLayout,
      @NonNull RelativeLayout dateLayout,
      @NonNull RelativeLayout priceLayout, @NonNull RelativeLayout referLayout,
      @NonNull RelativeLayout reportLayout, @NonNull RelativeLayout statusLayout,
      @NonNull RelativeLayout visitLayout, @NonNull TextView attentionText,
      @NonNull AutofitTextView dateText, @NonNull AutofitTextView expertText,
      @NonNull AutofitTextView nameText, @NonNull AutofitTextView priceText,
      @NonNull AutofitTextView referText, @NonNull AutofitTextView statusText,
      @NonNull AutofitTextView typeText) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.detailText = detailText;
    this.moreIcon = moreIcon;
    // reportImage is the tenth parameter, right after extraImageFive, and is the last ImageView
    // before extraLayout.
    this.reportImage = reportImage;
    // dateLayout is the twelfth parameter, one past extraLayout, which is never stored.
    this.dateLayout = dateLayout;
    this.priceLayout = priceLayout;
    this.referLayout = referLayout;
    this.reportLayout = reportLayout;
    this.statusLayout = statusLayout;
    this.visitLayout = visitLayout;
    this.attentionText = attentionText;
    // dateText is the nineteenth parameter and the first of the AutofitTextViews; typeText, the
    // twenty-fifth, ends the list.
    this.dateText = dateText;
    this.expertText = expertText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.referText = referText;
    this.statusText = statusText;
    this.typeText = typeText;
  }
}
