/* Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-ui), which is not served here:
 * only the classes and members the app calls; nothing is decoded or streamed. */

package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the prepared source and the play-when-ready flag; prepare() moves the state to
 * STATE_BUFFERING and then STATE_READY. As in the real player, state changes reach the listeners
 * later on the main looper, so a listener added right after prepare() sees both.
 */
public class SimpleExoPlayer implements ExoPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    SimpleExoPlayer() {
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        post(STATE_BUFFERING);
        post(STATE_READY);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            post(-1);
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Drops the pending state changes and the listeners; the player is idle from then on. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    /** Posts a state change (-1: same state, new play-when-ready flag) to the listeners. */
    private void post(final int state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != -1) {
                    playbackState = state;
                }
                for (EventListener listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, playbackState);
                }
            }
        });
    }
}
