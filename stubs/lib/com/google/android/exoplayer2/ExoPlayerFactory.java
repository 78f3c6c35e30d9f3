/* Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-ui), which is not served here:
 * only the classes and members the app calls; nothing is decoded or streamed. */

package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(RenderersFactory renderersFactory,
            TrackSelector trackSelector, LoadControl loadControl) {
        return new SimpleExoPlayer();
    }
}
