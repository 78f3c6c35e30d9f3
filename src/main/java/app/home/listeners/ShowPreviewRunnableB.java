package app.home.listeners;

/**
 * Same changes as ShowPreviewRunnable, posted from ImageUploadCallbackB's failure path.
 */
public final class ShowPreviewRunnableB implements Runnable {
    public final ImageUploadCallbackB callback;

    public ShowPreviewRunnableB(ImageUploadCallbackB imageUploadCallbackB) {
        this.callback = imageUploadCallbackB;
    }

    @Override
    public final void run() {
        ImageUploadCallbackB imageUploadCallbackB = this.callback;
        imageUploadCallbackB.fragment.binding.degreeImage.setVisibility(0);
        imageUploadCallbackB.fragment.binding.degreeProgress.setVisibility(8);
    }
}
