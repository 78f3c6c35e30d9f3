/*
 * Click handler for the résumé picture that opens a system image chooser once both storage
 * permissions are granted, and otherwise asks the fragment to request them. The chooser is started
 * with request code 2, so the fragment's result handling gets the picked image under that code.
 */
package app.home.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import androidx.core.content.ContextCompat;

public final class PickResumeImageClick implements View.OnClickListener {
    public final HomeSendAgencyFragment sendAgencyFragment;

    public PickResumeImageClick(HomeSendAgencyFragment fragment) {
        this.sendAgencyFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HomeSendAgencyFragment fragment = sendAgencyFragment;
        // storagePermissions needs at least two entries; index 1 is read only when this first
        // check passes.
        int permission = ContextCompat.checkSelfPermission(fragment.requireContext(), fragment.storagePermissions[0]);
        // Both storage permissions must be granted: the first is checked against requireContext()
        // and the second against requireActivity().
        if (permission == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(fragment.requireActivity(), fragment.storagePermissions[1]) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            Intent intentChooser = Intent.createChooser(intent, "لطفا عکس مورد نظر را انتخاب کنید");
            // Request code 2 is how the result is matched to this pick.
            fragment.startActivityForResult(intentChooser, 2);
        } else {
            // Without both permissions, no chooser opens on this click.
            fragment.requestStoragePermission();
        }
    }
}
