package app.home.listeners;

/**
 * Loads pickedUri3 into coverImage. Then it clears photoLayout's background and coverImage's
 * padding. binding must be non-null when it runs.
 */
public final class ImageLoadRunnableC implements Runnable {
    public final ImageUploadCallbackC callback;

    public ImageLoadRunnableC(ImageUploadCallbackC imageUploadCallbackC) {
        this.callback = imageUploadCallbackC;
    }

    @Override
    public final void run() {
        ImageUploadCallbackC imageUploadCallbackC = this.callback;
        c.d.a.b_2.d(imageUploadCallbackC.fragment.o()).n(imageUploadCallbackC.fragment.pickedUri3).a(((c.d.a.q.f_2) ((c.d.a.q.f_2) c.b.a.a.a_2.v()).f(c.d.a.m.b_2.PREFER_ARGB_8888)).j(Integer.MIN_VALUE, Integer.MIN_VALUE)).D(imageUploadCallbackC.fragment.binding.coverImage);
        imageUploadCallbackC.fragment.binding.photoLayout.setBackground(null);
        imageUploadCallbackC.fragment.binding.coverImage.setPadding(0, 0, 0, 0);
    }
}
