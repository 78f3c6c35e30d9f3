package app.home.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeWorkshopFragment;
import androidx.navigation.Navigation;

/**
 * Acts on the fragment's rootView and ignores the clicked view. Mirrors StoreBackClick for
 * HomeWorkshopFragment.
 */
public final class WorkshopBackClick implements View.OnClickListener {
    public final HomeWorkshopFragment fragment;

    public WorkshopBackClick(HomeWorkshopFragment homeWorkshopFragment) {
        this.fragment = homeWorkshopFragment;
    }

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(this.fragment.rootView).navigateUp();
    }
}
