/*
 * Holds the video screen for its lifetime and ends it with finish when the attached close control
 * is tapped, removing it from the back stack.
 */
package app.ui.listeners;

import android.view.View;

import com.calmelin.moshaverino.Activitys.VideoPlayActivity;

/**
 * Finishes VideoPlayActivity on click.
 */
public final class VideoPlayCloseListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public VideoPlayCloseListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
