package app.home.listeners;

/**
 * Loads pickedUri2 into avatarImage. Then it clears detailsLayout's background and avatarImage's
 * padding. binding must be non-null when it runs.
 */
public final class ImageLoadRunnableB implements Runnable {
    public final ImageUploadCallbackB callback;

    public ImageLoadRunnableB(ImageUploadCallbackB imageUploadCallbackB) {
        this.callback = imageUploadCallbackB;
    }

    @Override
    public final void run() {
        ImageUploadCallbackB imageUploadCallbackB = this.callback;
        c.d.a.b_2.d(imageUploadCallbackB.fragment.o()).n(imageUploadCallbackB.fragment.pickedUri2).a(((c.d.a.q.f_2) ((c.d.a.q.f_2) c.b.a.a.a_2.v()).f(c.d.a.m.b_2.PREFER_ARGB_8888)).j(Integer.MIN_VALUE, Integer.MIN_VALUE)).D(imageUploadCallbackB.fragment.binding.avatarImage);
        imageUploadCallbackB.fragment.binding.detailsLayout.setBackground(null);
        imageUploadCallbackB.fragment.binding.avatarImage.setPadding(0, 0, 0, 0);
    }
}
