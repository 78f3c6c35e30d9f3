package app.login.doctor;

import android.view.View;

/**
 * Shows the logo image again after the second image upload completes.
 */
public final class ShowImageViewTask implements Runnable {

    public final UploadSecondImageCallback callback;

    public ShowImageViewTask(UploadSecondImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.binding.resumeImage.setVisibility(View.VISIBLE);
        callback.fragment.binding.resumeProgress.setVisibility(View.GONE);
    }
}
