/*
 * Starts the image pick for the user's profile photo once both storage permissions in
 * storagePermissions are granted. When either is missing and Android says a rationale should be
 * shown, a dialog explains the need and lets UserStoragePermissionListener ask again. Otherwise
 * the permissions are requested directly with request code 100.
 */
package app.login.doctor;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

/**
 * Handles click events for the user's photo pick action.
 */
public final class UserPhotoPickClickListener implements View.OnClickListener {

    public final LoginRegisterUserFragment fragment;

    public UserPhotoPickClickListener(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * shouldShowRequestPermissionRationale is true only after an earlier denial without "don't ask
     * again". So a first request, or a permanent denial, falls through to the direct request
     * branch.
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
            // Request code 1 identifies this pick when its result comes back to the fragment.
            fragment.startActivityForResult(Intent.createChooser(intent, "لطفا عکس مورد نظر را انتخاب کنید"),
                    1);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(),
                fragment.storagePermissions[0]) || ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), fragment.storagePermissions[1])) {
            // Show a dialog explaining why the app needs the storage permission.
            new AlertDialog.Builder(fragment.requireContext())
                    .setTitle("درخواست مجوز")
                    .setMessage("برای دسترسی به حافظه باید دسترسی مربوطه را به اپلیکیشن بدهید")
                    .setPositiveButton("موافقم", new UserStoragePermissionListener(fragment))
                    .setNegativeButton("لغو", UserDialogDismissListener.INSTANCE)
                    .create()
                    .show();
        } else {
            // Request storage permissions.
            fragment.requestPermissions(fragment.storagePermissions, 100);
        }
    }
}
