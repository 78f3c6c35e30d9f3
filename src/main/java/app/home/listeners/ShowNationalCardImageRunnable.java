package app.home.listeners;

import android.view.View;

/**
 * Same changes as ShowNationalCardImageOnFailureRunnable, but posted after every
 * NationalCardUploadCallback response rather than only on failure.
 */
public final class ShowNationalCardImageRunnable implements Runnable {
    public final NationalCardUploadCallback callback;

    public ShowNationalCardImageRunnable(NationalCardUploadCallback nationalCardUploadCallback) {
        this.callback = nationalCardUploadCallback;
    }

    @Override
    public final void run() {
        NationalCardUploadCallback nationalCardUploadCallback = this.callback;
        nationalCardUploadCallback.fragment.binding.nationalCardImage.setVisibility(View.VISIBLE);
        nationalCardUploadCallback.fragment.binding.nationalCardProgress.setVisibility(View.GONE);
    }
}
