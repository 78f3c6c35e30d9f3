package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import androidx.core.content.ContextCompat;

public final class PickImageClickB implements View.OnClickListener {
    public final HomeSendAgencyFragment fragment;

    public PickImageClickB(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeSendAgencyFragment homeSendAgencyFragment = this.fragment;
        // Both storagePermissions entries must check to 0. Otherwise permissions are requested
        // instead of opening the picker.
        if (ContextCompat.checkSelfPermission(homeSendAgencyFragment.requireContext(), homeSendAgencyFragment.storagePermissions[0]) == 0 && ContextCompat.checkSelfPermission(homeSendAgencyFragment.requireActivity(), homeSendAgencyFragment.storagePermissions[1]) == 0) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            // Request code 3; PickImageClick uses 4 and is otherwise the same.
            homeSendAgencyFragment.startActivityForResult(Intent.createChooser(intent, "لطفا عکس مورد نظر را انتخاب کنید"), 3);
            return;
        }
        homeSendAgencyFragment.requestStoragePermission();
    }
}
