package app.ui.listeners;

import android.view.View;

import c.g.a.a.d0;
import c.g.a.a.k0.s;
import c.g.a.a.v;
import c.g.a.a.x;

import com.calmelin.moshaverino.Activitys.VideoPlayActivity;

/**
 * Player state listener. Shows the progress view in state 2 and hides it in state 3.
 */
public class VideoPlayerEventListener implements x.b_2 {
    public final VideoPlayActivity activity;

    public VideoPlayerEventListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Only b reacts to player events; the other callbacks are deliberately empty.
     */
    @Override public void c(boolean z) {}

    @Override
    public void b(boolean z, int i) {
        switch (i) {
            case 2:
                activity.progressAnimation.setVisibility(View.VISIBLE);
                break;
            case 3:
                activity.progressAnimation.setVisibility(View.GONE);
                break;
        }
    }

    @Override public void l(int i) {}
    @Override public void d(int i) {}
    @Override public void i(boolean z) {}
    @Override public void m(c.g.a.a.h_2 exoPlaybackException) {}
    @Override public void k(v parameters) {}
    @Override public void h(s trackGroupArray, c.g.a.a.m0.g_2 trackSelections) {}
    @Override public void j(d0 timeline, Object obj, int i) {}
    @Override public void o() {}
}
