package app.login.doctor;

import app.util.text.StringHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Runnable to load the picked degree image into its image view and clear the card background.
 */
public final class DoctorDegreeImageLoader implements Runnable {

    public final PhotoOwner owner;

    public DoctorDegreeImageLoader(PhotoOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Decodes as ARGB_8888; Target.SIZE_ORIGINAL means the image loads at
        // full resolution instead of view size.
        Glide.with(owner.fragment.requireContext()).load(owner.fragment.degreeImageUri).apply(((RequestOptions) StringHelper.fitCenterOptions()).format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(owner.fragment.binding.degreeImage);
        // Removing the card background and padding lets the photo fill the whole card.
        owner.fragment.binding.degreeLayout.setBackground(null);
        owner.fragment.binding.degreeImage.setPadding(0, 0, 0, 0);
    }
}
