/*
 * Switches the video screen between forced landscape and the orientation the system chooses on
 * each tap of the fullscreen button. The button icon and the activity's isLandscape flag are kept
 * in step with the orientation it requests.
 */
package app.ui.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.calmelin.moshaverino.Activitys.VideoPlayActivity;
import com.calmelin.moshaverino.R;

/**
 * Fullscreen button toggles orientation and icon (landscape <-> unspecified).
 */
public class FullscreenClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;

    public FullscreenClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // isLandscape is the only record of the current mode. The icon, the requested orientation
        // and the flag change together, so the next tap reverses all three.
        if (activity.isLandscape) {
            activity.fullscreenButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fullscreen));
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            activity.isLandscape = false;
        } else {
            activity.fullscreenButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fullscreen_exit));
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.isLandscape = true;
        }
    }
}
