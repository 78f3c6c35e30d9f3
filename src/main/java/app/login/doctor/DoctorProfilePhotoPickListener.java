package app.login.doctor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Handles click events for the doctor's profile photo pick action.
 */
public final class DoctorProfilePhotoPickListener implements View.OnClickListener {

    /**
     * The fragment supplies the storage permissions, starts the chooser and requests permissions.
     */
    public final LoginRegisterDoctorFragment fragment;

    public DoctorProfilePhotoPickListener(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the chooser only when both storage permissions are granted. Otherwise it only asks the
     * fragment to request them, so the user must click again after granting.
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
            // Request code 1 marks the profile photo; the résumé picker uses 2, so their results
            // arrive apart.
            fragment.startActivityForResult(Intent.createChooser(intent, "لطفا عکس مورد نظر را انتخاب کنید"),
                    1);
        } else {
            // Request storage permissions.
            fragment.requestStoragePermission();
        }
    }
}
