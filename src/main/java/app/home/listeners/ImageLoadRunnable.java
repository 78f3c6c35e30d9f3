package app.home.listeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import app.util.text.StringHelper;

/**
 * Loads pickedUri1 into resumeImage. Reads binding with no null check, so ImageUploadCallback posts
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
        Glide.with(imageUploadCallback.fragment.getContext()).load(imageUploadCallback.fragment.pickedUri1).apply(((RequestOptions) ((RequestOptions) StringHelper.fitCenterOptions()).format(DecodeFormat.PREFER_ARGB_8888)).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(imageUploadCallback.fragment.binding.resumeImage);
        // Clears resumeLayout's background and resumeImage's padding once the picked image is set.
        imageUploadCallback.fragment.binding.resumeLayout.setBackground(null);
        imageUploadCallback.fragment.binding.resumeImage.setPadding(0, 0, 0, 0);
    }
}
