/*
 * NationalCardUploadCallback posts this to the UI thread after a successful upload to show the
 * chosen national-card image, even if the url in the reply cannot be parsed later.
 */
package app.home.listeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.util.text.StringHelper;

/**
 * Loads nationalCardUri into nationalCardImage. Then it clears nationalCardLayout's background and nationalCardImage's
 * padding. binding must be non-null when it runs.
 */
public final class NationalCardImageLoadRunnable implements Runnable {
    public final NationalCardUploadCallback callback;

    public NationalCardImageLoadRunnable(NationalCardUploadCallback nationalCardUploadCallback) {
        this.callback = nationalCardUploadCallback;
    }

    @Override
    public final void run() {
        // The fragment is reached through the callback, so nationalCardUri and binding are read
        // when this runs, not when it was queued.
        NationalCardUploadCallback nationalCardUploadCallback = this.callback;
        // Decoding as ARGB_8888 at Target.SIZE_ORIGINAL makes Glide keep the image's own pixel
        // size and full color depth instead of scaling to the view's bounds.
        Glide.with(nationalCardUploadCallback.fragment.getContext()).load(nationalCardUploadCallback.fragment.nationalCardUri).apply(((RequestOptions) StringHelper.fitCenterOptions()).format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(nationalCardUploadCallback.fragment.binding.nationalCardImage);
        nationalCardUploadCallback.fragment.binding.nationalCardLayout.setBackground(null);
        // With padding at zero, the image fills the whole view.
        nationalCardUploadCallback.fragment.binding.nationalCardImage.setPadding(0, 0, 0, 0);
    }
}
