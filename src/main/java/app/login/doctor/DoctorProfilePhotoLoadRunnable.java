/*
 * DoctorProfilePhotoUploadCallback posts this to the UI thread after a successful upload. It draws
 * the picked image from profileImageUri into profileImage at original size with ARGB_8888
 * decoding, then strips the placeholder look from the photo frame.
 */
package app.login.doctor;

import app.util.text.StringHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Loads the image into the thumbnail view after a successful upload.
 */
public final class DoctorProfilePhotoLoadRunnable implements Runnable {

    public final DoctorProfilePhotoUploadCallback callback;

    public DoctorProfilePhotoLoadRunnable(DoctorProfilePhotoUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Binding is null-checked only by the callback before posting, not here, so the view must
     * still exist when this runs.
     */
    @Override
    public final void run() {
        // Load the image into the thumbnail
        Glide.with(callback.fragment.requireContext())
                .load(callback.fragment.profileImageUri)
                .apply(((RequestOptions) StringHelper.fitCenterOptions())
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                .into(callback.fragment.binding.profileImage);

        // Remove placeholder styling
        callback.fragment.binding.profileImageLayout.setBackground(null);
        // With the padding gone, the loaded photo fills the whole view instead of sitting inset
        // like the placeholder icon.
        callback.fragment.binding.profileImage.setPadding(0, 0, 0, 0);
    }
}
