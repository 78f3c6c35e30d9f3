/*
 * Opens ReferDoctorsActivity for a result, passing the fragment's "id" argument as "order_id" with
 * request code 85; ReferOwnerClickListener makes the same launch through a ReportCallback.
 */
package app.report.detail.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calmelin.moshaverino.Activitys.ReferDoctorsActivity;
import com.calmelin.moshaverino.Fragments.Report.DetailFragment;

public final class ReferDoctorsClickListener implements View.OnClickListener {
    public final DetailFragment detailFragment;

    public ReferDoctorsClickListener(DetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.detailFragment;
        // getArguments must be non-null here, since getString is called on it directly.
        fragment.startActivityForResult(new Intent(fragment.getContext(), ReferDoctorsActivity.class).putExtra("order_id", fragment.getArguments().getString("id")), 85);
    }
}
