/*
 * DegreeUploadCallback posts this to the UI thread after a successful upload, before the reply's
 * url is parsed, to show the chosen degree image.
 */
package app.home.listeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.util.text.StringHelper;

/**
 * Loads degreeUri into degreeImage. Then it clears degreeLayout's background and degreeImage's
 * padding. binding must be non-null when it runs.
 */
public final class DegreeImageLoadRunnable implements Runnable {
    public final DegreeUploadCallback callback;

    public DegreeImageLoadRunnable(DegreeUploadCallback degreeUploadCallback) {
        this.callback = degreeUploadCallback;
    }

    @Override
    public final void run() {
        DegreeUploadCallback degreeUploadCallback = this.callback;
        // Decoding as ARGB_8888 at Target.SIZE_ORIGINAL makes Glide keep the image's own pixel
        // size and full color depth instead of scaling to the view's bounds.
        Glide.with(degreeUploadCallback.fragment.getContext()).load(degreeUploadCallback.fragment.degreeUri).apply(((RequestOptions) StringHelper.fitCenterOptions()).format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(degreeUploadCallback.fragment.binding.degreeImage);
        degreeUploadCallback.fragment.binding.degreeLayout.setBackground(null);
        // With padding at zero, the image fills the whole view.
        degreeUploadCallback.fragment.binding.degreeImage.setPadding(0, 0, 0, 0);
    }
}
