package app.login.doctor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Handles click events for the résumé image pick action in doctor registration.
 */
public final class DoctorResumePickListener implements View.OnClickListener {

    public final LoginRegisterDoctorFragment fragment;

    public DoctorResumePickListener(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same as DoctorProfilePhotoPickListener but with request code 2, so the fragment can tell this
     * result from the profile photo's. Without both permissions nothing opens; the user clicks again
     * after granting.
     */
    @Override
    public void onClick(View v) {
        // Check if storage permission is granted to pick an image.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), fragment.storagePermissions[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.requireActivity(),
                        fragment.storagePermissions[1]) == PackageManager.PERMISSION_GRANTED) {
            // Launch intent to pick an image.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(Intent.createChooser(intent, "لطفا عکس مورد نظر را انتخاب کنید"),
                    2);
        } else {
            // Request storage permissions.
            fragment.requestStoragePermission();
        }
    }
}
