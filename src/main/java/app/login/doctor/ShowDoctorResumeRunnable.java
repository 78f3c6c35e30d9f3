/*
 * Returns the résumé slot to its idle state, with resumeImage visible and resumeProgress gone. It
 * must run on the main thread, and binding is not null-checked here.
 */
package app.login.doctor;

import android.view.View;

/**
 * Shows the logo image again after every résumé upload reply.
 */
public final class ShowDoctorResumeRunnable implements Runnable {

    public final DoctorResumeUploadCallback callback;

    public ShowDoctorResumeRunnable(DoctorResumeUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.binding.resumeImage.setVisibility(View.VISIBLE);
        callback.fragment.binding.resumeProgress.setVisibility(View.GONE);
    }
}
