package app.login.doctor;

import app.util.text.StringHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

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
        Glide.with(callback.fragment.requireContext())
                .load(callback.fragment.nationalCardUri)
                .apply(((RequestOptions) ((RequestOptions) StringHelper.fitCenterOptions())
                        .format(DecodeFormat.PREFER_ARGB_8888))
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .into(callback.fragment.binding.resumeImage);

        // Remove placeholder background
        callback.fragment.binding.resumeLayout.setBackground(null);
        callback.fragment.binding.resumeImage.setPadding(0, 0, 0, 0);
    }
}
