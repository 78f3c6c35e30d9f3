package app.ui.binding;

import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fixed references to the profile-edit views. This class only stores them and makes no decisions.
 */
public final class ProfileEditBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText bioInput;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final RoundedImageView badgeImage;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final RelativeLayout actionsLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final LottieAnimationView errorAnimation;

  @NonNull
  public final LottieAnimationView emptyAnimation;

  @NonNull
  public final ToolbarBinding footer;

  /**
   * Arguments are positional. There are three AppCompatButtons (save, cancel, delete), three
   * EditTexts (name, email, bio), three RoundedImageViews and four LottieAnimationViews, in that
   * order. Reordering within a group compiles but binds the wrong view.
   */
  public ProfileEditBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton saveButton,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton deleteButton,
      @NonNull EditText nameInput, @NonNull EditText emailInput, @NonNull EditText bioInput,
      @NonNull RoundedImageView avatarImage, @NonNull RoundedImageView coverImage,
      @NonNull RoundedImageView badgeImage, @NonNull RelativeLayout photoLayout,
      @NonNull RelativeLayout detailsLayout, @NonNull RelativeLayout actionsLayout,
      @NonNull LottieAnimationView loadingAnimation, @NonNull LottieAnimationView successAnimation,
      @NonNull LottieAnimationView errorAnimation, @NonNull LottieAnimationView emptyAnimation,
      @NonNull ToolbarBinding footer) {
    // @NonNull is a static hint only; the assignments below accept whatever is passed.
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.bioInput = bioInput;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.photoLayout = photoLayout;
    this.detailsLayout = detailsLayout;
    this.actionsLayout = actionsLayout;
    this.loadingAnimation = loadingAnimation;
    this.successAnimation = successAnimation;
    this.errorAnimation = errorAnimation;
    this.emptyAnimation = emptyAnimation;
    this.footer = footer;
  }
}
