/*
 * Collects the form's views into public final fields so a screen can read and fill them without
 * repeated lookups. The constructor copies its arguments into the matching fields, and no other
 * method exists, so the references never change afterwards. ErrorStateBinding and ToolbarBinding
 * are nested bindings whose views are reached through their own fields. Names group the images
 * into four sets, each with an image, a RelativeLayout and a Lottie view: degree, national card
 * and resume, plus profileImage, which pairs with profileImageLayout and imageProgress.
 */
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
  public final AppCompatButton expertButton;

  @NonNull
  public final AppCompatButton selectCityButton;

  @NonNull
  public final AppCompatButton selectDegreeButton;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * The EditText fields run from addressInput to whatsappInput in the same order as the
   * constructor parameters, so a call can be checked by reading both lists side by side.
   */
  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText bankCodeInput;

  @NonNull
  public final EditText collegeInput;

  @NonNull
  public final EditText academicHistoryInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText nationalCodeInput;

  @NonNull
  public final EditText organizationCodeInput;

  @NonNull
  public final EditText supervisionInput;

  @NonNull
  public final EditText whatsappInput;

  /**
   * These are RoundedImageView, so a plain ImageView argument fails to compile here, unlike the
   * EditText run above.
   */
  @NonNull
  public final RoundedImageView degreeImage;

  @NonNull
  public final RoundedImageView nationalCardImage;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final RoundedImageView resumeImage;

  /**
   * The layouts pair by name with the images but are listed in a different order: profile,
   * national card, degree, resume, against degree, national card, profile, resume for the images.
   */
  @NonNull
  public final RelativeLayout profileImageLayout;

  @NonNull
  public final RelativeLayout nationalCardLayout;

  @NonNull
  public final RelativeLayout degreeLayout;

  @NonNull
  public final RelativeLayout resumeLayout;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * submitLayout is a RelativeLayout like rootView and the four image layouts, so it can take any
   * of their positions without a compile error.
   */
  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final ErrorStateBinding errorState;

  /**
   * The progress views are ordered degree, image, nationalCard, register, resume, submit, which
   * matches neither the image order nor the layout order above.
   */
  @NonNull
  public final LottieAnimationView degreeProgress;

  @NonNull
  public final LottieAnimationView imageProgress;

  @NonNull
  public final LottieAnimationView nationalCardProgress;

  @NonNull
  public final LottieAnimationView registerProgress;

  @NonNull
  public final LottieAnimationView resumeProgress;

  @NonNull
  public final LottieAnimationView submitProgress;

  /**
   * Both radio buttons share a type and male comes first; swapping them compiles and flips which
   * choice each field reads.
   */
  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioButton femaleRadio;

  /**
   * Stored apart from the two radio buttons; the constructor does not check that they sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Arguments are matched by position only. Many neighbours share a type: nine EditTexts, four
   * RoundedImageViews, six LottieAnimationViews and four AppCompatButtons. Swapping two of the
   * same type still compiles and silently binds the wrong view.
   */
  public RegisterDoctorFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton expertButton, @NonNull AppCompatButton selectCityButton,
      @NonNull AppCompatButton selectDegreeButton, @NonNull AppCompatButton submitButton,
      @NonNull EditText addressInput, @NonNull EditText bankCodeInput, @NonNull EditText collegeInput,
      @NonNull EditText academicHistoryInput, @NonNull EditText nameInput,
      @NonNull EditText nationalCodeInput, @NonNull EditText organizationCodeInput, @NonNull EditText supervisionInput,
      @NonNull EditText whatsappInput, @NonNull RoundedImageView degreeImage,
      @NonNull RoundedImageView nationalCardImage, @NonNull RoundedImageView profileImage,
      @NonNull RoundedImageView resumeImage, @NonNull RelativeLayout profileImageLayout,
      @NonNull RelativeLayout nationalCardLayout, @NonNull RelativeLayout degreeLayout,
      @NonNull RelativeLayout resumeLayout, @NonNull LinearLayout formLayout,
      @NonNull RelativeLayout submitLayout, @NonNull ErrorStateBinding errorState,
      @NonNull LottieAnimationView degreeProgress, @NonNull LottieAnimationView imageProgress,
      @NonNull LottieAnimationView nationalCardProgress, @NonNull LottieAnimationView registerProgress,
      @NonNull LottieAnimationView resumeProgress,
      @NonNull LottieAnimationView submitProgress, @NonNull RadioButton maleRadio,
      @NonNull RadioButton femaleRadio, @NonNull RadioGroup genderGroup,
      @NonNull NestedScrollView scrollView, @NonNull ToolbarBinding toolbar,
      @NonNull TextView statusText) {
    // @NonNull is checked by lint and the IDE, not at run time, so a null argument is stored as
    // given and fails only when the field is first used. Nothing here checks that the views come
    // from the same inflated layout as rootView.
    this.rootView = rootView;
    // Every final field must be assigned exactly once here, so dropping an assignment fails to
    // compile, but assigning the wrong parameter does not.
    this.expertButton = expertButton;
    this.selectCityButton = selectCityButton;
    this.selectDegreeButton = selectDegreeButton;
    this.submitButton = submitButton;
    this.addressInput = addressInput;
    this.bankCodeInput = bankCodeInput;
    this.collegeInput = collegeInput;
    this.academicHistoryInput = academicHistoryInput;
    this.nameInput = nameInput;
    this.nationalCodeInput = nationalCodeInput;
    this.organizationCodeInput = organizationCodeInput;
    this.supervisionInput = supervisionInput;
    this.whatsappInput = whatsappInput;
    // The image assignments keep the parameter order degree, national card, profile, resume, not
    // the order the layouts use below.
    this.degreeImage = degreeImage;
    this.nationalCardImage = nationalCardImage;
    this.profileImage = profileImage;
    this.resumeImage = resumeImage;
    this.profileImageLayout = profileImageLayout;
    this.nationalCardLayout = nationalCardLayout;
    this.degreeLayout = degreeLayout;
    this.resumeLayout = resumeLayout;
    this.formLayout = formLayout;
    this.submitLayout = submitLayout;
    this.errorState = errorState;
    // The six progress assignments follow the parameter order one for one; imageProgress is the
    // one tied by name to profileImage.
    this.degreeProgress = degreeProgress;
    this.imageProgress = imageProgress;
    this.nationalCardProgress = nationalCardProgress;
    this.registerProgress = registerProgress;
    this.resumeProgress = resumeProgress;
    this.submitProgress = submitProgress;
    // male and female are stored in the order passed; genderGroup is kept as a separate reference.
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.genderGroup = genderGroup;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }
}
