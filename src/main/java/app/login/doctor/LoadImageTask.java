package app.login.doctor;

import app.util.text.StringHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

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
        Glide.with(callback.fragment.requireContext())
                .load(callback.fragment.profileImageUri)
                .apply(((RequestOptions) ((RequestOptions) StringHelper.fitCenterOptions())
                        .format(DecodeFormat.PREFER_ARGB_8888))
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .into(callback.fragment.binding.profileImage);

        // Remove placeholder styling
        callback.fragment.binding.profileImageLayout.setBackground(null);
        callback.fragment.binding.profileImage.setPadding(0, 0, 0, 0);
    }
}
