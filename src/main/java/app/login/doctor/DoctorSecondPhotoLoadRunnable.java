package app.login.doctor;

import app.util.text.StringHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows the picked resume image in guestRadio after a successful upload.
 */
public final class DoctorSecondPhotoLoadRunnable implements Runnable {

    public final DoctorUploadCallback owner;

    public DoctorSecondPhotoLoadRunnable(DoctorUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image is not downscaled to the view.
        Glide.with(owner.fragment.requireContext()).load(owner.fragment.resumeUri).apply(((RequestOptions) ((RequestOptions) StringHelper.fitCenterOptions()).format(DecodeFormat.PREFER_ARGB_8888)).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(owner.fragment.binding.nationalCardImage);
        owner.fragment.binding.nationalCardLayout.setBackground(null);
        owner.fragment.binding.nationalCardImage.setPadding(0, 0, 0, 0);
    }
}
