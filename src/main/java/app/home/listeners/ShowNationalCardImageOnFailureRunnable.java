/*
 * Ends the uploading state of the national-card slot on the UI thread by swapping the progress
 * indicator back for the image.
 */
package app.home.listeners;

import android.view.View;

/**
 * Shows nationalCardImage and hides nationalCardProgress; it is posted on upload failure.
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
        // binding is read with no null check, so callers should post this only while the
        // fragment's view is alive.
        nationalCardUploadCallback.fragment.binding.nationalCardImage.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the progress view takes no layout space.
        nationalCardUploadCallback.fragment.binding.nationalCardProgress.setVisibility(View.GONE);
    }
}
