package app.home.listeners;

/**
 * Shows coverImage and hides successAnimation; it is posted on upload failure.
 * HideLoadingRunnableB does the reverse.
 */
public final class ShowPreviewRunnableC implements Runnable {
    public final ImageUploadCallbackC callback;

    public ShowPreviewRunnableC(ImageUploadCallbackC imageUploadCallbackC) {
        this.callback = imageUploadCallbackC;
    }

    @Override
    public final void run() {
        ImageUploadCallbackC imageUploadCallbackC = this.callback;
        imageUploadCallbackC.fragment.binding.coverImage.setVisibility(0);
        imageUploadCallbackC.fragment.binding.successAnimation.setVisibility(8);
    }
}
