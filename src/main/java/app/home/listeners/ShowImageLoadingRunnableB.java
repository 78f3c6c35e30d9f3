package app.home.listeners;

/**
 * Same view changes as ShowImageLoadingRunnable, posted from ImageUploadCallback's failure path
 * instead of its response path.
 */
public final class ShowImageLoadingRunnableB implements Runnable {
    public final ImageUploadCallback callback;

    public ShowImageLoadingRunnableB(ImageUploadCallback imageUploadCallback) {
        this.callback = imageUploadCallback;
    }

    @Override
    public final void run() {
        ImageUploadCallback imageUploadCallback = this.callback;
        imageUploadCallback.fragment.binding.resumeImage.setVisibility(0);
        imageUploadCallback.fragment.binding.resumeProgress.setVisibility(8);
    }
}
