/*
 * Holds final references to the user registration form. These are three buttons, name and national
 * code inputs, a profile image, and header, form and footer layouts. There are also three Lottie
 * progress views, a gender radio group with its two buttons, a scroll view, and nested bindings
 * for an error state and a toolbar. The constructor copies every argument into the field of the
 * same name.
 */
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

public final class RegisterUserFormBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton selectCityButton;

  @NonNull
  public final AppCompatButton selectDegreeButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText nationalCodeInput;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * errorState is a binding object, not a view, so its views are reached through its own fields,
   * as with toolbar below.
   */
  @NonNull
  public final ErrorStateBinding errorState;

  /**
   * imageProgress, registerProgress and submitProgress share one type and sit next to each other
   * in the constructor, so only their order there decides which field gets which animation.
   */
  @NonNull
  public final LottieAnimationView imageProgress;

  @NonNull
  public final LottieAnimationView registerProgress;

  @NonNull
  public final LottieAnimationView submitProgress;

  /**
   * maleRadio comes before femaleRadio in the constructor; both are RadioButtons, so swapping them
   * compiles and reverses the two choices.
   */
  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The constructor has nineteen parameters, and many share a type: rootView, headerLayout and
   * footerLayout are all RelativeLayouts, there are three buttons, two EditTexts and three Lottie
   * views. A call in the wrong order therefore still compiles but binds views to the wrong fields.
   */
  public RegisterUserFormBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton selectCityButton,
      @NonNull AppCompatButton selectDegreeButton, @NonNull AppCompatButton submitButton,
      @NonNull EditText nameInput, @NonNull EditText nationalCodeInput,
      @NonNull RoundedImageView profileImage, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout formLayout, @NonNull RelativeLayout footerLayout,
      @NonNull ErrorStateBinding errorState, @NonNull LottieAnimationView imageProgress,
      @NonNull LottieAnimationView registerProgress, @NonNull LottieAnimationView submitProgress,
      @NonNull RadioButton maleRadio, @NonNull RadioButton femaleRadio,
      @NonNull RadioGroup genderGroup, @NonNull NestedScrollView scrollView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.selectCityButton = selectCityButton;
    this.selectDegreeButton = selectDegreeButton;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.nationalCodeInput = nationalCodeInput;
    this.profileImage = profileImage;
    this.headerLayout = headerLayout;
    this.formLayout = formLayout;
    this.footerLayout = footerLayout;
    this.errorState = errorState;
    this.imageProgress = imageProgress;
    this.registerProgress = registerProgress;
    this.submitProgress = submitProgress;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.genderGroup = genderGroup;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }
}
