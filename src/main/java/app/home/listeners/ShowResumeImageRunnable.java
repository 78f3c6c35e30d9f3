/*
 * Posted on the UI thread after every ResumeUploadCallback response to end the uploading state of
 * the résumé slot.
 */
package app.home.listeners;

import android.view.View;

/**
 * Shows resumeImage and hides resumeProgress. HideResumeImageRunnable does
 * the reverse.
 */
public final class ShowResumeImageRunnable implements Runnable {
    public final ResumeUploadCallback callback;

    public ShowResumeImageRunnable(ResumeUploadCallback resumeUploadCallback) {
        this.callback = resumeUploadCallback;
    }

    @Override
    public final void run() {
        ResumeUploadCallback resumeUploadCallback = this.callback;
        // ResumeUploadCallback checks binding before posting this, but binding is read again here
        // without a check.
        resumeUploadCallback.fragment.binding.resumeImage.setVisibility(View.VISIBLE);
        resumeUploadCallback.fragment.binding.resumeProgress.setVisibility(View.GONE);
    }
}
