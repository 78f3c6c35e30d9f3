package app.home.listeners;

import android.view.View;

/**
 * Shows degreeImage and hides degreeProgress after a DegreeUploadCallback response, whether or
 * not the upload worked.
 */
public final class ShowDegreeImageRunnable implements Runnable {
    public final DegreeUploadCallback callback;

    public ShowDegreeImageRunnable(DegreeUploadCallback degreeUploadCallback) {
        this.callback = degreeUploadCallback;
    }

    @Override
    public final void run() {
        DegreeUploadCallback degreeUploadCallback = this.callback;
        degreeUploadCallback.fragment.binding.degreeImage.setVisibility(View.VISIBLE);
        degreeUploadCallback.fragment.binding.degreeProgress.setVisibility(View.GONE);
    }
}
