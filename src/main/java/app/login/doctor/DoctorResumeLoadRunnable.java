/*
 * DoctorResumeUploadCallback posts this to the UI thread when the résumé upload succeeds. It loads
 * resumeUri through Glide with fit-center options, full-quality decoding and no downscaling into
 * resumeImage, then removes the placeholder background.
 */
package app.login.doctor;

import app.util.text.StringHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Loads the résumé image into resumeImage after a successful upload.
 */
public final class DoctorResumeLoadRunnable implements Runnable {

    public final DoctorResumeUploadCallback callback;

    public DoctorResumeLoadRunnable(DoctorResumeUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Nothing here checks binding for null; the only check happens in the callback before it posts
     * this runnable.
     */
    @Override
    public final void run() {
        // Load the image into resumeImage
        Glide.with(callback.fragment.requireContext())
                .load(callback.fragment.resumeUri)
                .apply(((RequestOptions) StringHelper.fitCenterOptions())
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                .into(callback.fragment.binding.resumeImage);

        // Remove placeholder background
        callback.fragment.binding.resumeLayout.setBackground(null);
        // Clearing the padding lets the image use the view's full area.
        callback.fragment.binding.resumeImage.setPadding(0, 0, 0, 0);
    }
}
