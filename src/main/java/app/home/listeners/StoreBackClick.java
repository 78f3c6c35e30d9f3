package app.home.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeStoreFragment;
import androidx.navigation.Navigation;

/**
 * Acts on the fragment's rootView, not the clicked view. Same call as WorkshopBackClick.
 */
public final class StoreBackClick implements View.OnClickListener {
    public final HomeStoreFragment fragment;

    public StoreBackClick(HomeStoreFragment homeStoreFragment) {
        this.fragment = homeStoreFragment;
    }

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(this.fragment.rootView).navigateUp();
    }
}
