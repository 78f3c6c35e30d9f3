package app.login.doctor;

import app.util.text.StringHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Loads the résumé image into the logo view after a successful upload.
 */
public final class DoctorResumeLoadRunnable implements Runnable {

    public final DoctorResumeUploadCallback callback;

    public DoctorResumeLoadRunnable(DoctorResumeUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Load the image into logo view
        Glide.with(callback.fragment.requireContext())
                .load(callback.fragment.nationalCardUri)
                .apply(((RequestOptions) StringHelper.createDefaultCache())
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                .into(callback.fragment.binding.logoImage);

        // Remove placeholder background
        callback.fragment.binding.sectionPasswordLayout.setBackground(null);
        callback.fragment.binding.logoImage.setPadding(0, 0, 0, 0);
    }
}
