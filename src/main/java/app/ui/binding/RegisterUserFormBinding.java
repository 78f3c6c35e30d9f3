package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Final references to the login form's views. They are assigned once in the constructor and never
 * change afterwards.
 */
public final class RegisterUserFormBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton signupButton;

  @NonNull
  public final AppCompatButton forgotButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ErrorStateBinding toolbar;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final LottieAnimationView errorAnimation;

  @NonNull
  public final RadioButton rememberRadio;

  @NonNull
  public final RadioButton guestRadio;

  @NonNull
  public final RadioGroup roleGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ToolbarBinding footer;

  /**
   * Parameter order must match the field meaning exactly. The three buttons, the two EditTexts and
   * the three LottieAnimationViews each share a type, so a swapped pair compiles without any
   * warning.
   */
  public RegisterUserFormBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton loginButton,
      @NonNull AppCompatButton signupButton, @NonNull AppCompatButton forgotButton,
      @NonNull EditText emailInput, @NonNull EditText passwordInput,
      @NonNull RoundedImageView logoImage, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout formLayout, @NonNull RelativeLayout footerLayout,
      @NonNull ErrorStateBinding toolbar, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LottieAnimationView successAnimation, @NonNull LottieAnimationView errorAnimation,
      @NonNull RadioButton rememberRadio, @NonNull RadioButton guestRadio,
      @NonNull RadioGroup roleGroup, @NonNull NestedScrollView scrollView,
      @NonNull ToolbarBinding footer) {
    // A null passed despite @NonNull is not rejected here; it surfaces later as a
    // NullPointerException at the first use.
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.signupButton = signupButton;
    this.forgotButton = forgotButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.logoImage = logoImage;
    this.headerLayout = headerLayout;
    this.formLayout = formLayout;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
    this.loadingAnimation = loadingAnimation;
    this.successAnimation = successAnimation;
    this.errorAnimation = errorAnimation;
    this.rememberRadio = rememberRadio;
    this.guestRadio = guestRadio;
    this.roleGroup = roleGroup;
    this.scrollView = scrollView;
    this.footer = footer;
  }
}
