package app.home.listeners;

/**
 * Shows nationalCardImage and hides nationalCardProgress; it is posted on upload failure.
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
        imageUploadCallbackC.fragment.binding.nationalCardImage.setVisibility(0);
        imageUploadCallbackC.fragment.binding.nationalCardProgress.setVisibility(8);
    }
}
