/*
 * Handles a tap that opens the expert info screen: it copies three DetailFragment fields into a
 * Bundle and navigates along the detail-to-expert-info action, using the same enter and exit
 * animations for forward and back moves.
 */
package app.report.detail.listeners;

import android.os.Bundle;
import android.view.View;


import com.calmelin.moshaverino.Fragments.Report.DetailFragment;
import com.calmelin.moshaverino.R;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

public final class ExpertInfoClickListener implements View.OnClickListener {
    public final DetailFragment detailFragment;

    public ExpertInfoClickListener(DetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public final void onClick(View v) {
        DetailFragment fragment = this.detailFragment;
        Bundle bundle = new Bundle();
        // OrderDetailsUpdater fills reportTitle, reportDate and reportAddress from referId, refer
        // and freeType, so they hold those values only after a successful load in which those
        // fields are not "null".
        bundle.putString("doctor_id", fragment.reportTitle);
        bundle.putString("name", fragment.reportDate);
        bundle.putString("type", fragment.reportAddress);
        Navigation.findNavController(this.detailFragment.binding.rootView).navigate(R.id.action_detailFragment_to_expertInfoFragment, bundle, new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
    }
}
