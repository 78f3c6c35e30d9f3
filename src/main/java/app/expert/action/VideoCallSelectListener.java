/*
 * Click handler for the video call option on the expert info screen. It sets hasNetError and
 * clears the other two mode flags, and BookRequestClickListener maps that flag to the type
 * video_call. The video layout then gets the highlighted second background while the voice and
 * in-person layouts get the first, from the dark set in night mode and the light set otherwise.
 */
package app.expert.action;

import android.content.res.Configuration;
import android.view.View;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;
import com.calmelin.moshaverino.R;

public final class VideoCallSelectListener implements View.OnClickListener {
    public final ExpertInfoFragment fragment;

    public VideoCallSelectListener(ExpertInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean isNight;
        fragment.isLoading = false;
        fragment.hasNetError = true;
        fragment.hasServerError = false;
        // Only UI_MODE_NIGHT_YES selects the dark set; NIGHT_NO, NIGHT_UNDEFINED and any other
        // value all use the light backgrounds.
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
            fragment.binding.videoCallLayout.setBackgroundResource(R.drawable.bg_black2);
            fragment.binding.inPersonLayout.setBackgroundResource(R.drawable.bg_black1);
        } else {
            fragment.binding.voiceCallLayout.setBackgroundResource(R.drawable.bg_white1);
            fragment.binding.videoCallLayout.setBackgroundResource(R.drawable.bg_white2);
            fragment.binding.inPersonLayout.setBackgroundResource(R.drawable.bg_white1);
        }
    }
}
