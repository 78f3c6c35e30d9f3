/*
 * Holds final references to the pin verification screen's views: the root layout, resend and
 * verify buttons, a PinView, loading and success Lottie animations, and a text view. The
 * constructor copies its arguments into fields of the same names.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.view.PinView;

public final class PinVerifyBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton resendButton;

  @NonNull
  public final AppCompatButton verifyButton;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final TextView changePhoneText;

  /**
   * Arguments are bound only by position. resendButton comes before verifyButton and
   * loadingAnimation before successAnimation, and each pair shares a type, so a swapped call
   * compiles but crosses the two.
   */
  public PinVerifyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton resendButton,
      @NonNull AppCompatButton verifyButton, @NonNull PinView pinView,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout layout2,
      @NonNull LottieAnimationView loadingAnimation, @NonNull LottieAnimationView successAnimation,
      @NonNull TextView changePhoneText) {
    this.rootView = rootView;
    this.resendButton = resendButton;
    this.verifyButton = verifyButton;
    this.pinView = pinView;
    this.loadingAnimation = loadingAnimation;
    this.successAnimation = successAnimation;
    this.changePhoneText = changePhoneText;
  }
}
