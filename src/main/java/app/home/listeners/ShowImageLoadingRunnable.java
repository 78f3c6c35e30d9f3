package app.home.listeners;

/**
 * Shows badgeImage (0 is VISIBLE) and hides errorAnimation (8 is GONE). HideLoadingRunnable does
 * the reverse.
 */
public final class ShowImageLoadingRunnable implements Runnable {
    public final ImageUploadCallback callback;

    public ShowImageLoadingRunnable(ImageUploadCallback imageUploadCallback) {
        this.callback = imageUploadCallback;
    }

    @Override
    public final void run() {
        ImageUploadCallback imageUploadCallback = this.callback;
        imageUploadCallback.fragment.binding.badgeImage.setVisibility(0);
        imageUploadCallback.fragment.binding.errorAnimation.setVisibility(8);
    }
}
