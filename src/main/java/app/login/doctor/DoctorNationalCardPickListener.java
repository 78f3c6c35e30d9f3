/*
 * Handles a tap on the doctor form's image picker. If both entries of the fragment's
 * storagePermissions array are granted, it opens a chooser for any image type via GET_CONTENT;
 * otherwise it asks the fragment to request the permissions. A picked image comes back to the
 * fragment's onActivityResult with request code 4.
 */
package app.login.doctor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import androidx.core.content.ContextCompat;

public final class DoctorNationalCardPickListener implements View.OnClickListener {
    public final LoginRegisterDoctorFragment fragment;

    public DoctorNationalCardPickListener(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both requested permissions must already be granted
        boolean hasPermissions = ContextCompat.checkSelfPermission(fragment.requireContext(), fragment.storagePermissions[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.requireActivity(), fragment.storagePermissions[1]) == PackageManager.PERMISSION_GRANTED;

        if (hasPermissions) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            String chooserTitle = "لطفا عکس مورد نظر را انتخاب کنید";
            // The result is delivered to the fragment's onActivityResult tagged with request code
            // 4, which is how that handler can tell this pick apart.
            fragment.startActivityForResult(Intent.createChooser(intent, chooserTitle), 4);
        } else {
            // No picker opens on this tap, so the user must tap again after granting.
            fragment.requestStoragePermission();
        }
    }
}
