/*
 * Click handler that moves one step up the navigation back stack from the expert list screen.
 */
package app.expert.action;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Expert.ExpertListFragment;
import androidx.navigation.Navigation;

public final class ExpertListBackListener implements View.OnClickListener {
    /**
     * inflatedView is read at click time, so it must be set and attached to a NavController by
     * then, or findNavController throws.
     */
    public final ExpertListFragment listFragment;

    public ExpertListBackListener(ExpertListFragment fragment) {
        this.listFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Acts on the fragment's inflatedView, not on the clicked view v.
        Navigation.findNavController(listFragment.inflatedView).navigateUp();
    }
}
