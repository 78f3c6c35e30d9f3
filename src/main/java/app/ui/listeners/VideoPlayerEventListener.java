/*
 * Ties VideoPlayActivity's progressAnimation to the player's buffering. The animation becomes
 * visible when buffering starts and hidden when the player is ready.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import com.calmelin.moshaverino.Activitys.VideoPlayActivity;

/**
 * Player state listener. Shows the progress view while buffering and hides it when ready.
 */
public class VideoPlayerEventListener implements Player.EventListener {
    public final VideoPlayActivity activity;

    public VideoPlayerEventListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onPlayerStateChanged reacts to player events; the other callbacks are deliberately empty.
     */
    @Override public void onLoadingChanged(boolean isLoading) {}

    /**
     * Only playbackState is read; playWhenReady is ignored, so a paused player that is ready also
     * hides the animation.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // STATE_IDLE and STATE_ENDED have no case, so in those states the animation keeps whatever
        // visibility it last had.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                activity.progressAnimation.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                activity.progressAnimation.setVisibility(View.GONE);
                break;
        }
    }

    @Override public void onRepeatModeChanged(int repeatMode) {}
    @Override public void onPositionDiscontinuity(int reason) {}
    @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
    @Override public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {}
    @Override public void onPlaybackParametersChanged(PlaybackParameters parameters) {}
    @Override public void onTracksChanged(TrackGroupArray trackGroupArray, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {}
    @Override public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}
    @Override public void onSeekProcessed() {}
}
