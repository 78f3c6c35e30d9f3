package app.login.doctor;

import android.view.View;

/**
 * Shows the thumbnail again and hides the progress view once the first image upload has finished.
 */
public final class HideProgressTask implements Runnable {

    public final UploadImageCallback callback;

    public HideProgressTask(UploadImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.binding.profileImage.setVisibility(View.VISIBLE);
        callback.fragment.binding.imageProgress.setVisibility(View.GONE);
    }
}
