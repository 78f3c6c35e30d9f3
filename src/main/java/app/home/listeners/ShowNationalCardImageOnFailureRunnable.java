package app.home.listeners;

import android.view.View;

/**
 * Shows coverImage and hides successAnimation; it is posted on upload failure.
 * HideNationalCardImageRunnable does the reverse.
 */
public final class ShowNationalCardImageOnFailureRunnable implements Runnable {
    public final NationalCardUploadCallback callback;

    public ShowNationalCardImageOnFailureRunnable(NationalCardUploadCallback nationalCardUploadCallback) {
        this.callback = nationalCardUploadCallback;
    }

    @Override
    public final void run() {
        NationalCardUploadCallback nationalCardUploadCallback = this.callback;
        nationalCardUploadCallback.fragment.binding.coverImage.setVisibility(View.VISIBLE);
        nationalCardUploadCallback.fragment.binding.successAnimation.setVisibility(View.GONE);
    }
}
