package app.home.listeners;

/**
 * Same changes as ShowPreviewRunnableC, but posted after every ImageUploadCallbackC response
 * rather than only on failure.
 */
public final class ShowPreviewRunnableD implements Runnable {
    public final ImageUploadCallbackC callback;

    public ShowPreviewRunnableD(ImageUploadCallbackC imageUploadCallbackC) {
        this.callback = imageUploadCallbackC;
    }

    @Override
    public final void run() {
        ImageUploadCallbackC imageUploadCallbackC = this.callback;
        imageUploadCallbackC.fragment.binding.nationalCardImage.setVisibility(0);
        imageUploadCallbackC.fragment.binding.nationalCardProgress.setVisibility(8);
    }
}
