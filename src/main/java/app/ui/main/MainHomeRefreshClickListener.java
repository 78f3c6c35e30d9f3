package app.ui.main;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Main.MainHomeFragment;

public final class MainHomeRefreshClickListener implements View.OnClickListener {
    public final MainHomeFragment fragment;

    public MainHomeRefreshClickListener(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The refresh button is hidden before reloading, so a retry starts without
        // the old error showing.
        fragment.binding.btnRefresh.setVisibility(View.GONE);
        fragment.loadHomeData();
    }
}
