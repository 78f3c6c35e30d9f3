/*
 * Click handler that goes up one level in the navigation graph, finding the NavController through
 * the expert info fragment's binding root view rather than the clicked view.
 */
package app.expert.action;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;
import androidx.navigation.Navigation;

public final class BackClickListener implements View.OnClickListener {
    public final ExpertInfoFragment fragment;

    public BackClickListener(ExpertInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(fragment.binding.rootView).navigateUp();
    }
}
