package app.login.doctor;

import app.util.text.StringHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Shows the picked image in profileImage after a successful upload.
 */
public final class UserPhotoLoadRunnable implements Runnable {

    public final UserPhotoUploadCallback owner;

    public UserPhotoLoadRunnable(UserPhotoUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Target.SIZE_ORIGINAL means the image loads at full resolution as
        // ARGB_8888.
        Glide.with(owner.fragment.requireContext()).load(owner.fragment.imageUri).apply(((RequestOptions) StringHelper.fitCenterOptions()).format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(owner.fragment.binding.profileImage);
        owner.fragment.binding.headerLayout.setBackground(null);
        owner.fragment.binding.profileImage.setPadding(0, 0, 0, 0);
    }
}
