package app.home.listeners;

/**
 * Shows resumeImage (0 is VISIBLE) and hides resumeProgress (8 is GONE). HideLoadingRunnable does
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
        imageUploadCallback.fragment.binding.resumeImage.setVisibility(0);
        imageUploadCallback.fragment.binding.resumeProgress.setVisibility(8);
    }
}
