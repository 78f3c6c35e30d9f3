/*
 * Click handler that hides the expert info error state and calls loadExpertInfo again, so the next
 * reply can show either the content or the error again.
 */
package app.expert.action;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;

public final class RetryClickListener implements View.OnClickListener {
    public final ExpertInfoFragment fragment;

    public RetryClickListener(ExpertInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.binding.errorState.contentLayout.setVisibility(View.GONE);
        fragment.loadExpertInfo();
    }
}
