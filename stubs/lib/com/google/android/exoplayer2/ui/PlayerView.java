/* Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-ui), which is not served here:
 * only the classes and members the app calls; nothing is decoded or streamed. */

package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/** A plain FrameLayout holding the player; its controls are the child views of the layout. */
public class PlayerView extends FrameLayout {

    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }
}
