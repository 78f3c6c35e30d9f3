package app.login.doctor;

import app.util.text.StringHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

/**
 * Runnable to load the doctor's selected photo into its image view and clear the card background.
 */
public final class DoctorPhotoLoadRunnable implements Runnable {

    public final PhotoOwner owner;

    public DoctorPhotoLoadRunnable(PhotoOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Decodes as ARGB_8888; Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image loads at
        // full resolution instead of view size.
        Glide.with(owner.fragment.requireContext()).load(owner.fragment.degreeImageUri).apply(((RequestOptions) ((RequestOptions) StringHelper.fitCenterOptions()).format(DecodeFormat.PREFER_ARGB_8888)).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(owner.fragment.binding.degreeImage);
        // Removing the card background and padding lets the photo fill the whole card.
        owner.fragment.binding.degreeLayout.setBackground(null);
        owner.fragment.binding.degreeImage.setPadding(0, 0, 0, 0);
    }
}
