package app.home.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeStoreFragment;

/**
 * Acts on the fragment's rootView, not the clicked view. Same call as WorkshopRetryClick.
 */
public final class StoreRetryClick implements View.OnClickListener {
    public final HomeStoreFragment fragment;

    public StoreRetryClick(HomeStoreFragment homeStoreFragment) {
        this.fragment = homeStoreFragment;
    }

    @Override
    public final void onClick(View view) {
        b.h.b.e_2.r(this.fragment.rootView).f();
    }
}
