package app.home.listeners;

import android.content.DialogInterface;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

public final class SendAgencyStoragePermissionListener implements DialogInterface.OnClickListener {

    public final HomeSendAgencyFragment fragment;

    public SendAgencyStoragePermissionListener(HomeSendAgencyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button of the dialog does the same thing, because which is ignored: requestPermissions
        // gets storagePermissions and 100.
        this.fragment.requestPermissions(this.fragment.storagePermissions, 100);
    }
}
