package app.home.listeners;

import android.view.View;

/**
 * Same view changes as ShowResumeImageRunnable, posted from ResumeUploadCallback's failure path
 * instead of its response path.
 */
public final class ShowResumeImageOnFailureRunnable implements Runnable {
    public final ResumeUploadCallback callback;

    public ShowResumeImageOnFailureRunnable(ResumeUploadCallback resumeUploadCallback) {
        this.callback = resumeUploadCallback;
    }

    @Override
    public final void run() {
        ResumeUploadCallback resumeUploadCallback = this.callback;
        resumeUploadCallback.fragment.binding.resumeImage.setVisibility(View.VISIBLE);
        resumeUploadCallback.fragment.binding.resumeProgress.setVisibility(View.GONE);
    }
}
