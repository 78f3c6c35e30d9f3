package app.home.listeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import app.util.text.StringHelper;

/**
 * Loads pickedUri2 into degreeImage. Then it clears degreeLayout's background and degreeImage's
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
        Glide.with(imageUploadCallbackB.fragment.getContext()).load(imageUploadCallbackB.fragment.pickedUri2).apply(((RequestOptions) ((RequestOptions) StringHelper.fitCenterOptions()).format(DecodeFormat.PREFER_ARGB_8888)).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(imageUploadCallbackB.fragment.binding.degreeImage);
        imageUploadCallbackB.fragment.binding.degreeLayout.setBackground(null);
        imageUploadCallbackB.fragment.binding.degreeImage.setPadding(0, 0, 0, 0);
    }
}
