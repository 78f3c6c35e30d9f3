/*
 * Builds the load-more row from the item_progress layout. inflate looks up the progress animation
 * and the retry button by ID and returns a binding that holds them, with the root cast to
 * FrameLayout. If either view is absent, it throws with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;

public final class LoadMoreBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final ImageButton retryButton;

  public LoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView progressAnimation, @NonNull ImageButton retryButton) {
    this.rootView = rootView;
    this.progressAnimation = progressAnimation;
    this.retryButton = retryButton;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false and the view is added afterwards, so inflate returns
    // the layout's own root rather than the parent, which the FrameLayout cast below relies on.
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    int id;
    // Each lookup stores its ID in id first, so a break leaves the ID of the view that was not
    // found for the exception message.
    missingId: {
      id = R.id.loadmore_progress;
      LottieAnimationView progressAnimation = root.findViewById(id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.loadmore_retry;
      ImageButton retryButton = root.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      return new LoadMoreBinding((FrameLayout) root, progressAnimation, retryButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
