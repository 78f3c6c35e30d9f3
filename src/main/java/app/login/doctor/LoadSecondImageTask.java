package app.login.doctor;

import app.util.text.StringHelper;

/**
 * Loads the second image into the logo view after a successful upload.
 */
public final class LoadSecondImageTask implements Runnable {

    public final UploadSecondImageCallback callback;

    public LoadSecondImageTask(UploadSecondImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Load the image into logo view
        c.d.a.b_2.d(callback.fragment.r0())
                .n(callback.fragment.secondImageUri)
                .a(((c.d.a.q.f_2) ((c.d.a.q.f_2) StringHelper.createDefaultCache())
                        .f(c.d.a.m.b_2.PREFER_ARGB_8888))
                        .j(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .D(callback.fragment.binding.logoImage);

        // Remove placeholder background
        callback.fragment.binding.sectionPasswordLayout.setBackground(null);
        callback.fragment.binding.logoImage.setPadding(0, 0, 0, 0);
    }
}
