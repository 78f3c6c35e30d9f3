/*
 * Click handler for the degree-image slot of the send-agency screen. With both storage permissions
 * granted, it opens a chooser for any image, and the result comes back to the fragment under
 * request code 3. Otherwise it calls requestStoragePermission.
 */
package app.home.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import androidx.core.content.ContextCompat;

public final class PickDegreeImageClick implements View.OnClickListener {
    public final HomeSendAgencyFragment fragment;

    public PickDegreeImageClick(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext and requireActivity throw IllegalStateException if the fragment is not
        // attached when the click arrives.
        HomeSendAgencyFragment homeSendAgencyFragment = this.fragment;
        // Both storagePermissions entries must be granted. Otherwise permissions are requested
        // instead of opening the picker.
        if (ContextCompat.checkSelfPermission(homeSendAgencyFragment.requireContext(), homeSendAgencyFragment.storagePermissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(homeSendAgencyFragment.requireActivity(), homeSendAgencyFragment.storagePermissions[1]) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            // Request code 3; PickNationalCardImageClick uses 4 and is otherwise the same.
            homeSendAgencyFragment.startActivityForResult(Intent.createChooser(intent, "لطفا عکس مورد نظر را انتخاب کنید"), 3);
            // Returning here stops the permission request from also firing once the picker has
            // opened.
            return;
        }
        // Reached when either permission is missing, and the picker does not open on this click.
        homeSendAgencyFragment.requestStoragePermission();
    }
}
