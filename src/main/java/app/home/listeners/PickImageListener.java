package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import androidx.core.content.ContextCompat;

public final class PickImageListener implements View.OnClickListener {
    public final HomeSendAgencyFragment sendAgencyFragment;

    public PickImageListener(HomeSendAgencyFragment fragment) {
        this.sendAgencyFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HomeSendAgencyFragment fragment = sendAgencyFragment;
        // 0 means the permission is granted
        int permission = ContextCompat.checkSelfPermission(fragment.requireContext(), fragment.storagePermissions[0]);
        // Both storage permissions must be granted: the first is checked against r0() and the
        // second against q0().
        if (permission == 0 && ContextCompat.checkSelfPermission(fragment.requireActivity(), fragment.storagePermissions[1]) == 0) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            Intent intentChooser = Intent.createChooser(intent, "لطفا عکس مورد نظر را انتخاب کنید");
            fragment.startActivityForResult(intentChooser, 2);
        } else {
            // Without both permissions, no chooser opens on this click.
            fragment.requestStoragePermission();
        }
    }
}
