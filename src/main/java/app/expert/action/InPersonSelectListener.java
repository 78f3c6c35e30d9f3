/*
 * Click handler for the in-person meeting option on the expert info screen. It sets hasServerError
 * and clears the other two mode flags, and BookRequestClickListener turns that flag into the type
 * present. It then highlights the in-person layout: the chosen option gets the second background
 * and the other two get the first, from the dark set in night mode and the light set otherwise.
 */
package app.expert.action;

import android.content.res.Configuration;
import android.view.View;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;
import com.calmelin.moshaverino.R;

public final class InPersonSelectListener implements View.OnClickListener {
    public final ExpertInfoFragment fragment;

    public InPersonSelectListener(ExpertInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean isNight;
        fragment.isLoading = false;
        fragment.hasNetError = false;
        fragment.hasServerError = true;
        // Only UI_MODE_NIGHT_YES counts as night; undefined and any other value fall back to the
        // light backgrounds.
        switch (fragment.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                isNight = false;
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                isNight = false;
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                isNight = true;
                break;
            default:
                isNight = false;
        }
        if (isNight) {
            fragment.binding.voiceCallLayout.setBackgroundResource(R.drawable.bg_black1);
            fragment.binding.videoCallLayout.setBackgroundResource(R.drawable.bg_black1);
            fragment.binding.inPersonLayout.setBackgroundResource(R.drawable.bg_black2);
        } else {
            fragment.binding.voiceCallLayout.setBackgroundResource(R.drawable.bg_white1);
            fragment.binding.videoCallLayout.setBackgroundResource(R.drawable.bg_white1);
            fragment.binding.inPersonLayout.setBackgroundResource(R.drawable.bg_white2);
        }
    }
}
