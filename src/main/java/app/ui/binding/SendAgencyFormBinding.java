/*
 * Bundles the views of a form screen so its code can reach each one through a final field instead
 * of looking it up: the root layout, three buttons, three text inputs, three rounded images each
 * with a container layout and a progress animation, one more progress animation for submitting,
 * and the nested toolbar binding. The constructor is the only place these fields are set, so the
 * set of views stays fixed for the object's life.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fixed references to the send-agency form views. This class only stores them and makes no decisions.
 */
public final class SendAgencyFormBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton selectCityButton;

  @NonNull
  public final AppCompatButton selectDegreeButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final EditText explainInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final RoundedImageView degreeImage;

  @NonNull
  public final RoundedImageView nationalCardImage;

  @NonNull
  public final RoundedImageView resumeImage;

  @NonNull
  public final RelativeLayout nationalCardLayout;

  @NonNull
  public final RelativeLayout degreeLayout;

  @NonNull
  public final RelativeLayout resumeLayout;

  @NonNull
  public final LottieAnimationView degreeProgress;

  @NonNull
  public final LottieAnimationView nationalCardProgress;

  @NonNull
  public final LottieAnimationView resumeProgress;

  @NonNull
  public final LottieAnimationView submitProgress;

  /**
   * Unlike the other fields this holds a binding object rather than a view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Arguments are positional. There are three AppCompatButtons (city, degree, submit), three
   * EditTexts (explain, name, phone), three RoundedImageViews and four LottieAnimationViews, in that
   * order. Reordering within a group compiles but binds the wrong view.
   */
  public SendAgencyFormBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton selectCityButton,
      @NonNull AppCompatButton selectDegreeButton, @NonNull AppCompatButton submitButton,
      @NonNull EditText explainInput, @NonNull EditText nameInput, @NonNull EditText phoneInput,
      @NonNull RoundedImageView degreeImage, @NonNull RoundedImageView nationalCardImage,
      @NonNull RoundedImageView resumeImage, @NonNull RelativeLayout nationalCardLayout,
      @NonNull RelativeLayout degreeLayout, @NonNull RelativeLayout resumeLayout,
      @NonNull LottieAnimationView degreeProgress, @NonNull LottieAnimationView nationalCardProgress,
      @NonNull LottieAnimationView resumeProgress, @NonNull LottieAnimationView submitProgress,
      @NonNull ToolbarBinding toolbar) {
    // The @NonNull marks are annotations only; nothing here rejects null, so a null argument is
    // stored as it is. The RelativeLayout arguments come in the order root, national card, degree,
    // resume, which differs from the degree, national card, resume order of the images and
    // progress views; passing the layouts in the image order compiles but binds the wrong layout
    // to each field.
    this.rootView = rootView;
    this.selectCityButton = selectCityButton;
    this.selectDegreeButton = selectDegreeButton;
    this.submitButton = submitButton;
    this.explainInput = explainInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.degreeImage = degreeImage;
    this.nationalCardImage = nationalCardImage;
    this.resumeImage = resumeImage;
    this.nationalCardLayout = nationalCardLayout;
    this.degreeLayout = degreeLayout;
    this.resumeLayout = resumeLayout;
    this.degreeProgress = degreeProgress;
    this.nationalCardProgress = nationalCardProgress;
    this.resumeProgress = resumeProgress;
    this.submitProgress = submitProgress;
    this.toolbar = toolbar;
  }
}
