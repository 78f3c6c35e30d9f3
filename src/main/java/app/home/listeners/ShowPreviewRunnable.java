package app.home.listeners;

/**
 * Shows avatarImage and hides loadingAnimation after an ImageUploadCallbackB response, whether or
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
        imageUploadCallbackB.fragment.binding.avatarImage.setVisibility(0);
        imageUploadCallbackB.fragment.binding.loadingAnimation.setVisibility(8);
    }
}
