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
        // Shows profileImage and hides imageProgress on the UploadImageCallback's fragment.
        // This touches views, so it must run on the main thread.
        callback.fragment.binding.profileImage.setVisibility(View.VISIBLE);
        callback.fragment.binding.imageProgress.setVisibility(View.GONE);
    }
}
