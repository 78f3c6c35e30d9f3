/*
 * Click action whose effect depends on referStatusKey (the user type) and referIdKey (the status),
 * both set by OrderDetailsUpdater. Each must be non-null before a click, since equals is called on
 * them.
 */
package app.report.detail.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.text.StringHelper;

import com.calmelin.moshaverino.Fragments.Report.DetailFragment;

public final class WhatsAppClickListener implements View.OnClickListener {
    public final DetailFragment detailFragment;

    public WhatsAppClickListener(DetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public final void onClick(View v) {
        DetailFragment fragment = this.detailFragment;
        if (fragment.referStatusKey.equals("doctor")) {
            // A doctor on an in-progress report swaps the info layout for the submit panel; when
            // refreshing marks an existing referral, btnRefer is disabled and shown at half
            // opacity.
            if (fragment.referIdKey.equals("جاری")) {
                fragment.binding.report.reportInfoLayout.setVisibility(View.GONE);
                fragment.binding.lySubmitReport.panelLayout.setVisibility(View.VISIBLE);
                if (fragment.refreshing) {
                    fragment.binding.lySubmitReport.btnRefer.setEnabled(false);
                    fragment.binding.lySubmitReport.btnRefer.setAlpha(0.5f);
                }
            }
        } else if (fragment.referIdKey.equals("جاری")) {
            fragment.startActivity(
                new Intent("android.intent.action.VIEW",
                    Uri.parse(StringHelper.newBuilderWith("https://api.whatsapp.com/send?phone=").append(fragment.userIdKey).toString())));
        }
    }
}
