package app.home.listeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import app.util.text.StringHelper;

/**
 * Loads pickedUri3 into nationalCardImage. Then it clears nationalCardLayout's background and nationalCardImage's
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
        Glide.with(imageUploadCallbackC.fragment.getContext()).load(imageUploadCallbackC.fragment.pickedUri3).apply(((RequestOptions) ((RequestOptions) StringHelper.fitCenterOptions()).format(DecodeFormat.PREFER_ARGB_8888)).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(imageUploadCallbackC.fragment.binding.nationalCardImage);
        imageUploadCallbackC.fragment.binding.nationalCardLayout.setBackground(null);
        imageUploadCallbackC.fragment.binding.nationalCardImage.setPadding(0, 0, 0, 0);
    }
}
