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
        // This uses the same request code 85 and "order_id" extra as ReferDoctorsClickListener.
        owner.detailFragment.C0(new Intent(owner.detailFragment.o(), ReferDoctorsActivity.class).putExtra("order_id", owner.detailFragment.h.getString("id")), 85);
    }
}
