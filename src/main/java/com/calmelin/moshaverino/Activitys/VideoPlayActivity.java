package com.calmelin.moshaverino.Activitys;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.listeners.FullscreenClickListener;
import app.ui.listeners.VideoPlayCloseListener;
import app.ui.listeners.VideoPlayerEventListener;

import b.b.c.j;

import c.g.a.a.c0;
import c.g.a.a.e_2;
import c.g.a.a.g_2;
import c.g.a.a.k0.d_2;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays a single stream taken from the "url" extra, under the "title" extra, and keeps the
 * fullscreen icon in step with the orientation.
 */
public class VideoPlayActivity extends j {

    public PlayerView playerView;
    public c0 player;
    /**
     * Overwritten in onCreate. If the "url" extra is missing, VideoUrl becomes null and Uri.parse
     * throws NullPointerException.
     */
    public String VideoUrl = " ";
    public LottieAnimationView progressAnimation;
    public  ImageView fullscreenButton;
    /**
     * Boxed Boolean that stays null until onCreate sets it from the starting orientation.
     */
    public Boolean isLandscape;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_video_play);

        AppCompatTextView title = (AppCompatTextView) findViewById(R.id.txt_title);
        ImageButton backBtn = (ImageButton) findViewById(R.id.btn_back);
        LinearLayout netError = (LinearLayout) findViewById(R.id.ly_net_error);
        playerView = (PlayerView) findViewById(R.id.play);
        progressAnimation = (LottieAnimationView) findViewById(R.id.main_progress);

        title.setText(getIntent().getStringExtra("title"));
        backBtn.setOnClickListener(new VideoPlayCloseListener(this));
        fullscreenButton = playerView.findViewById(R.id.ic_fullscreen);


      // The initial icon comes from the current orientation. onConfigurationChanged updates it
      // later, but only if the activity is declared to handle orientation changes itself.
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
          isLandscape = true;
          fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen_exit));
      } else {
          isLandscape = false;
          fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen));
      }

        VideoUrl = getIntent().getStringExtra("url");
        Log.d("errurl", "onResponse: " + VideoUrl);
        // The window is made fullscreen before the player is built, so playback never starts with
        // the status bar shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Uri videoURI = Uri.parse(VideoUrl);


        e_2 loadControl = new e_2();
        c.g.a.a.o0.h_2 bandwidthMeter = new c.g.a.a.o0.h_2();
        c.g.a.a.m0.c_2 trackSelectorDef = new c.g.a.a.m0.c_2(new c.g.a.a.m0.a_2.a_3(bandwidthMeter));
        g_2 Player = new g_2(this);
        player = new c0(Player, trackSelectorDef, loadControl);
        c.g.a.a.o0.j dataSourceFactory = new c.g.a.a.o0.j("exoplayer_video");
        c.g.a.a.h0.c_2 f = new c.g.a.a.h0.c_2();
        d_2 mediaSource = new d_2(videoURI, dataSourceFactory, f, null, null);

        playerView.setPlayer(player);
        // Keeps the screen awake while the player view is attached.
        playerView.setKeepScreenOn(true);
        player.b.b(mediaSource);
        player.b.e(true);


        VideoPlayerEventListener eventListener = new VideoPlayerEventListener(this);
        player.b.i(eventListener);
        fullscreenButton.setOnClickListener(new FullscreenClickListener(this));

    }
    /**
     * Passes false to player.b.e here and true in onRestart, each followed by player.s(). Keep the
     * two methods paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        player.b.e(false);
        player.s();
    }

    @Override
    public void onRestart(){
        super.onRestart();
        player.b.e(true);
        player.s();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                isLandscape = false;
                fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen));
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                isLandscape = true;
                fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen_exit));
                break;
            // Other orientation values leave isLandscape and the icon as they were.
            default:
                break;

        }

    }


    }
