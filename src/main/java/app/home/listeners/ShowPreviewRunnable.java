package app.home.listeners;

/**
 * Shows degreeImage and hides degreeProgress after an ImageUploadCallbackB response, whether or
 * not the upload worked.
 */
public final class ShowPreviewRunnable implements Runnable {
    public final ImageUploadCallbackB callback;

    public ShowPreviewRunnable(ImageUploadCallbackB imageUploadCallbackB) {
        this.callback = imageUploadCallbackB;
    }

    @Override
    public final void run() {
        ImageUploadCallbackB imageUploadCallbackB = this.callback;
        imageUploadCallbackB.fragment.binding.degreeImage.setVisibility(0);
        imageUploadCallbackB.fragment.binding.degreeProgress.setVisibility(8);
    }
}
