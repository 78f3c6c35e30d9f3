package app.home.listeners;

/**
 * Loads pickedUri1 into badgeImage. Reads binding with no null check, so ImageUploadCallback posts
 * it only after checking binding.
 */
public final class ImageLoadRunnable implements Runnable {
    public final ImageUploadCallback callback;

    public ImageLoadRunnable(ImageUploadCallback imageUploadCallback) {
        this.callback = imageUploadCallback;
    }

    @Override
    public final void run() {
        ImageUploadCallback imageUploadCallback = this.callback;
        c.d.a.b_2.d(imageUploadCallback.fragment.o()).n(imageUploadCallback.fragment.pickedUri1).a(((c.d.a.q.f_2) ((c.d.a.q.f_2) c.b.a.a.a_2.v()).f(c.d.a.m.b_2.PREFER_ARGB_8888)).j(Integer.MIN_VALUE, Integer.MIN_VALUE)).D(imageUploadCallback.fragment.binding.badgeImage);
        // Clears actionsLayout's background and badgeImage's padding once the picked image is set.
        imageUploadCallback.fragment.binding.actionsLayout.setBackground(null);
        imageUploadCallback.fragment.binding.badgeImage.setPadding(0, 0, 0, 0);
    }
}
