/*
 * Opens a fixed website, pinned to Chrome when that package is installed, with a retry that lets
 * any browser handle it.
 */
package app.ui.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.calmelin.moshaverino.Fragments.Main.MainPanelFragment;

public final class OpenWebsiteClickListener implements View.OnClickListener {
    public final MainPanelFragment fragment;

    public OpenWebsiteClickListener(MainPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PackageManager pm = fragment.requireActivity().getPackageManager();
        // Presence is probed with getPackageInfo; a NameNotFoundException means Chrome is absent
        // and the intent is not pinned.
        boolean hasChrome = true;

        try {
            pm.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            hasChrome = false;
        }

        Uri uri = Uri.parse("https://studio.example/");
        Intent intent = new Intent("android.intent.action.VIEW", uri);

        if (hasChrome) {
            intent.setPackage("com.android.chrome");
        }

        // If launching throws, the package restriction is cleared and the launch is retried once;
        // a failure on the retry is not caught.
        try {
            fragment.startActivity(intent);
        } catch (Exception e) {
            intent.setPackage(null);
            fragment.startActivity(intent);
        }
    }
}
