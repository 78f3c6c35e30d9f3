package app.home.listeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.util.text.StringHelper;

/**
 * Loads resumeUri into resumeImage. Reads binding with no null check, so ResumeUploadCallback posts
 * it only after checking binding.
 */
public final class ResumeImageLoadRunnable implements Runnable {
    public final ResumeUploadCallback callback;

    public ResumeImageLoadRunnable(ResumeUploadCallback resumeUploadCallback) {
        this.callback = resumeUploadCallback;
    }

    @Override
    public final void run() {
        ResumeUploadCallback resumeUploadCallback = this.callback;
        Glide.with(resumeUploadCallback.fragment.getContext()).load(resumeUploadCallback.fragment.resumeUri).apply(((RequestOptions) StringHelper.fitCenterOptions()).format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(resumeUploadCallback.fragment.binding.resumeImage);
        // Clears resumeLayout's background and resumeImage's padding once the picked image is set.
        resumeUploadCallback.fragment.binding.resumeLayout.setBackground(null);
        resumeUploadCallback.fragment.binding.resumeImage.setPadding(0, 0, 0, 0);
    }
}
