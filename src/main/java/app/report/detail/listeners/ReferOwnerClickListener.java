/*
 * Launches ReferDoctorsActivity from the refer button that OrderDetailsUpdater wires for completed
 * reports without a referral, reaching the fragment through the callback's detailFragment.
 */
package app.report.detail.listeners;

import android.content.Intent;
import android.view.View;

import com.calmelin.moshaverino.Activitys.ReferDoctorsActivity;
import com.calmelin.moshaverino.Fragments.Report.DetailFragment;

public class ReferOwnerClickListener implements View.OnClickListener {
    public final DetailFragment.ReportCallback owner;
    public ReferOwnerClickListener(DetailFragment.ReportCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Uses request code 85 and the "order_id" extra exactly as ReferDoctorsClickListener does.
        owner.detailFragment.startActivityForResult(new Intent(owner.detailFragment.getContext(), ReferDoctorsActivity.class).putExtra("order_id", owner.detailFragment.getArguments().getString("id")), 85);
    }
}
