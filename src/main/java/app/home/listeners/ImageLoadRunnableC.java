package app.home.listeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import app.util.text.StringHelper;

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
        Glide.with(imageUploadCallbackC.fragment.getContext()).load(imageUploadCallbackC.fragment.pickedUri3).apply(((RequestOptions) ((RequestOptions) StringHelper.fitCenterOptions()).format(DecodeFormat.PREFER_ARGB_8888)).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(imageUploadCallbackC.fragment.binding.coverImage);
        imageUploadCallbackC.fragment.binding.photoLayout.setBackground(null);
        imageUploadCallbackC.fragment.binding.coverImage.setPadding(0, 0, 0, 0);
    }
}
