package app.login.doctor;

import app.util.text.StringHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Shows the picked national-card image (nationalCardUri) in nationalCardImage after a successful upload.
 */
public final class DoctorNationalCardLoadRunnable implements Runnable {

    public final DoctorNationalCardUploadCallback owner;

    public DoctorNationalCardLoadRunnable(DoctorNationalCardUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Target.SIZE_ORIGINAL means the image is not downscaled to the view.
        Glide.with(owner.fragment.requireContext()).load(owner.fragment.nationalCardUri).apply(((RequestOptions) StringHelper.fitCenterOptions()).format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(owner.fragment.binding.nationalCardImage);
        owner.fragment.binding.nationalCardLayout.setBackground(null);
        owner.fragment.binding.nationalCardImage.setPadding(0, 0, 0, 0);
    }
}
