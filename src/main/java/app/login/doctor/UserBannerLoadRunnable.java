package app.login.doctor;

import app.util.text.StringHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows the picked image in profileImage after a successful upload.
 */
public final class UserBannerLoadRunnable implements Runnable {

    public final UserPhotoUploadCallback owner;

    public UserBannerLoadRunnable(UserPhotoUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image loads at full resolution as
        // ARGB_8888.
        Glide.with(owner.fragment.requireContext()).load(owner.fragment.imageUri).apply(((RequestOptions) ((RequestOptions) StringHelper.fitCenterOptions()).format(DecodeFormat.PREFER_ARGB_8888)).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(owner.fragment.binding.profileImage);
        owner.fragment.binding.headerLayout.setBackground(null);
        owner.fragment.binding.profileImage.setPadding(0, 0, 0, 0);
    }
}
