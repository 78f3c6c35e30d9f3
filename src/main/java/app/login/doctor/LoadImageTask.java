package app.login.doctor;

import app.util.text.StringHelper;

/**
 * Loads the image into the thumbnail view after a successful upload.
 */
public final class LoadImageTask implements Runnable {

    public final UploadImageCallback callback;

    public LoadImageTask(UploadImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Load the image into the thumbnail
        c.d.a.b_2.d(callback.fragment.r0())
                .n(callback.fragment.profileImageUri)
                .a(((c.d.a.q.f_2) ((c.d.a.q.f_2) StringHelper.createDefaultCache())
                        .f(c.d.a.m.b_2.PREFER_ARGB_8888))
                        .j(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .D(callback.fragment.binding.thumbnailImage);

        // Remove placeholder styling
        callback.fragment.binding.sectionNameLayout.setBackground(null);
        callback.fragment.binding.thumbnailImage.setPadding(0, 0, 0, 0);
    }
}
