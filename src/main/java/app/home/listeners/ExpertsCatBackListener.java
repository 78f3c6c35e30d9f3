/*
 * Click handler that moves one step up the navigation back stack from the experts category screen.
 */
package app.home.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeExpertsCatFragment;
import androidx.navigation.Navigation;

public final class ExpertsCatBackListener implements View.OnClickListener {
    /**
     * binding is read at click time, so it must be non-null then, and its root must sit inside a
     * NavController's host for findNavController to succeed.
     */
    public final HomeExpertsCatFragment expertsCatFragment;

    public ExpertsCatBackListener(HomeExpertsCatFragment fragment) {
        this.expertsCatFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Acts on the experts category fragment's binding.root, ignoring the clicked view.
        Navigation.findNavController(expertsCatFragment.binding.rootView).navigateUp();
    }
}
