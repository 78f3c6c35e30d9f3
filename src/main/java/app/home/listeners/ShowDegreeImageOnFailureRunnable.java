/*
 * Restores the degree slot after a failed upload: the image view shows again and the progress
 * indicator is removed from layout.
 */
package app.home.listeners;

import android.view.View;

/**
 * Same changes as ShowDegreeImageRunnable, posted from DegreeUploadCallback's failure path.
 */
public final class ShowDegreeImageOnFailureRunnable implements Runnable {
    public final DegreeUploadCallback callback;

    public ShowDegreeImageOnFailureRunnable(DegreeUploadCallback degreeUploadCallback) {
        this.callback = degreeUploadCallback;
    }

    @Override
    public final void run() {
        DegreeUploadCallback degreeUploadCallback = this.callback;
        // binding is read with no null check, so this must run while the fragment's view exists.
        degreeUploadCallback.fragment.binding.degreeImage.setVisibility(View.VISIBLE);
        degreeUploadCallback.fragment.binding.degreeProgress.setVisibility(View.GONE);
    }
}
