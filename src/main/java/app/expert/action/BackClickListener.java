package app.expert.action;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;

/**
 * Navigates back, using the binding's root view as the starting point.
 */
public final class BackClickListener implements View.OnClickListener {
    public final ExpertInfoFragment fragment;

    public BackClickListener(ExpertInfoFragment fragment__) {
        this.fragment = fragment__;
    }

    @Override
    public final void onClick(View view) {
        b.h.b.e_2.r(fragment.binding.root).f();
    }
}
