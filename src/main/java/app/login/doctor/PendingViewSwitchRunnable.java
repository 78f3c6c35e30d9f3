package app.login.doctor;

import android.view.View;

public final class PendingViewSwitchRunnable implements Runnable {

    public final UploadImageCallback owner;

    public PendingViewSwitchRunnable(UploadImageCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        UploadImageCallback callback = this.owner;
        // Shows thumbnailImage and hides successAnimation on the UploadImageCallback's fragment.
        // This touches views, so it must run on the main thread.
        callback.fragment.binding.thumbnailImage.setVisibility(View.VISIBLE);
        callback.fragment.binding.successAnimation.setVisibility(View.GONE);
    }
}
