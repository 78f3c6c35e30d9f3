package app.login.doctor;

import android.view.View;

/**
 * Shows the logo image again and hides its progress animation after a failed résumé upload.
 */
public final class ShowDoctorResumeOnFailureRunnable implements Runnable {

    public final DoctorResumeUploadCallback callback;

    public ShowDoctorResumeOnFailureRunnable(DoctorResumeUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.binding.resumeImage.setVisibility(View.VISIBLE);
        callback.fragment.binding.resumeProgress.setVisibility(View.GONE);
    }
}
