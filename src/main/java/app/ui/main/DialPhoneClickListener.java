/*
 * Opens the phone dialer prefilled with a fixed tel: number. ACTION_DIAL only fills in the dialer,
 * so the user still places the call and no call permission is needed.
 */
package app.ui.main;

import android.content.Intent;
import android.net.Uri;

import com.calmelin.moshaverino.Fragments.Main.MainSupportFragment;

import java.util.Objects;

public final class DialPhoneClickListener implements android.view.View.OnClickListener {
    public final MainSupportFragment fragment;

    public DialPhoneClickListener(MainSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Fails fast with a NullPointerException if the fragment reference is null.
        Objects.requireNonNull(fragment);

        // Creates Intent for dialing phone number
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:0000000000"));
        fragment.startActivity(intent);
    }
}
