package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds final references to the views of one registration form. It has no behaviour of its own:
 * each field is set once in the constructor and always points at the view passed in.
 */
public final class RegisterDoctorFormBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RoundedImageView bannerImage;

  @NonNull
  public final RoundedImageView thumbnailImage;

  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final RelativeLayout sectionNameLayout;

  @NonNull
  public final RelativeLayout sectionEmailLayout;

  @NonNull
  public final RelativeLayout sectionPhoneLayout;

  @NonNull
  public final RelativeLayout sectionPasswordLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ErrorStateBinding toolbar;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final LottieAnimationView errorAnimation;

  @NonNull
  public final LottieAnimationView checkAnimation;

  @NonNull
  public final LottieAnimationView spinnerAnimation;

  @NonNull
  public final LottieAnimationView confettiAnimation;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ToolbarBinding footer;

  /**
   * Arguments are matched by position only. Many neighbours share a type: nine EditTexts, four
   * RoundedImageViews, six LottieAnimationViews and four AppCompatButtons. Swapping two of the
   * same type still compiles and silently binds the wrong view.
   */
  public RegisterDoctorFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton backButton, @NonNull AppCompatButton nextButton,
      @NonNull EditText nameInput, @NonNull EditText emailInput, @NonNull EditText phoneInput,
      @NonNull EditText passwordInput, @NonNull EditText confirmPasswordInput,
      @NonNull EditText addressInput, @NonNull EditText cityInput, @NonNull EditText zipInput,
      @NonNull EditText noteInput, @NonNull RoundedImageView avatarImage,
      @NonNull RoundedImageView bannerImage, @NonNull RoundedImageView thumbnailImage,
      @NonNull RoundedImageView logoImage, @NonNull RelativeLayout sectionNameLayout,
      @NonNull RelativeLayout sectionEmailLayout, @NonNull RelativeLayout sectionPhoneLayout,
      @NonNull RelativeLayout sectionPasswordLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull RelativeLayout progressLayout, @NonNull ErrorStateBinding toolbar,
      @NonNull LottieAnimationView loadingAnimation, @NonNull LottieAnimationView successAnimation,
      @NonNull LottieAnimationView errorAnimation, @NonNull LottieAnimationView checkAnimation,
      @NonNull LottieAnimationView spinnerAnimation,
      @NonNull LottieAnimationView confettiAnimation, @NonNull RadioButton maleRadio,
      @NonNull RadioButton femaleRadio, @NonNull RadioGroup genderGroup,
      @NonNull NestedScrollView scrollView, @NonNull ToolbarBinding footer,
      @NonNull TextView statusText) {
    // @NonNull is checked by lint and the IDE, not at run time, so a null argument is stored as
    // given and fails only when the field is first used. Nothing here checks that the views come
    // from the same inflated layout as rootView.
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.noteInput = noteInput;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.thumbnailImage = thumbnailImage;
    this.logoImage = logoImage;
    this.sectionNameLayout = sectionNameLayout;
    this.sectionEmailLayout = sectionEmailLayout;
    this.sectionPhoneLayout = sectionPhoneLayout;
    this.sectionPasswordLayout = sectionPasswordLayout;
    this.buttonsLayout = buttonsLayout;
    this.progressLayout = progressLayout;
    this.toolbar = toolbar;
    this.loadingAnimation = loadingAnimation;
    this.successAnimation = successAnimation;
    this.errorAnimation = errorAnimation;
    this.checkAnimation = checkAnimation;
    this.spinnerAnimation = spinnerAnimation;
    this.confettiAnimation = confettiAnimation;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.genderGroup = genderGroup;
    this.scrollView = scrollView;
    this.footer = footer;
  }
}
