package app.login.doctor;

import android.view.View;

/**
 * Hides the image progress animation on second image upload failure.
 */
public final class HideImageProgressTask implements Runnable {

    public final UploadSecondImageCallback callback;

    public HideImageProgressTask(UploadSecondImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.binding.resumeImage.setVisibility(View.VISIBLE);
        callback.fragment.binding.resumeProgress.setVisibility(View.GONE);
    }
}
