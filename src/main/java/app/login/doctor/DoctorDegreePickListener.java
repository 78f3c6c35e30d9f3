/*
 * Click handler on the doctor registration form that lets the user pick a degree image through a
 * system chooser started with request code 3, or asks for storage permission when it is missing.
 */
package app.login.doctor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import androidx.core.content.ContextCompat;

public final class DoctorDegreePickListener implements View.OnClickListener {

    public final LoginRegisterDoctorFragment fragment;

    public DoctorDegreePickListener(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoginRegisterDoctorFragment f = this.fragment;
        // storagePermissions must hold at least two entries, and both must be granted. Otherwise
        // the permission request runs and no picker opens.
        if (ContextCompat.checkSelfPermission(f.requireContext(), f.storagePermissions[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(f.requireActivity(), f.storagePermissions[1]) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The fragment's result handling tells this pick apart from the others by request code
            // 3.
            f.startActivityForResult(Intent.createChooser(intent, "لطفا عکس مورد نظر را انتخاب کنید"), 3);
        } else {
            f.requestStoragePermission();
        }
    }
}
