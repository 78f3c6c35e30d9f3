package app.home.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import androidx.core.content.ContextCompat;

public final class PickNationalCardImageClick implements View.OnClickListener {
    public final HomeSendAgencyFragment fragment;

    public PickNationalCardImageClick(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeSendAgencyFragment homeSendAgencyFragment = this.fragment;
        // Both storagePermissions entries must be granted before the picker opens; otherwise the
        // fragment asks for them and this click does nothing more.
        if (ContextCompat.checkSelfPermission(homeSendAgencyFragment.requireContext(), homeSendAgencyFragment.storagePermissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(homeSendAgencyFragment.requireActivity(), homeSendAgencyFragment.storagePermissions[1]) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            // Request code 4 here, versus 3 in PickDegreeImageClick, is the only difference between the
            // two pickers.
            homeSendAgencyFragment.startActivityForResult(Intent.createChooser(intent, "لطفا عکس مورد نظر را انتخاب کنید"), 4);
            return;
        }
        homeSendAgencyFragment.requestStoragePermission();
    }
}
