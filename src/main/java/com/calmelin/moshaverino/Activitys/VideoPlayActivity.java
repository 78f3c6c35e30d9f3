/*
 * Plays one video full screen from the URL passed in the launching intent, with a title from the
 * intent and a back button. onCreate builds a SimpleExoPlayer with adaptive track selection,
 * attaches it to the PlayerView and starts playback of a media source read over HTTP. isLandscape
 * and the fullscreen icon follow the device orientation: they are set once in onCreate and again
 * in onConfigurationChanged. The lifecycle methods pause, resume and release the same player.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayActivity extends AppCompatActivity {

    public PlayerView playerView;
    public SimpleExoPlayer player;
    /**
     * Replaced by the intent's "url" extra in onCreate.
     */
    public String VideoUrl = " ";
    public LottieAnimationView progressAnimation;
    public  ImageView fullscreenButton;
    /**
     * Boxed Boolean, so it stays null until onCreate sets it from the current orientation.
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
        // The fullscreen icon is looked up inside the PlayerView's own layout, not in the
        // activity's.
        fullscreenButton = playerView.findViewById(R.id.ic_fullscreen);


      // Landscape shows the exit icon. Any other orientation shows the enter icon.
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
          isLandscape = true;
          fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen_exit));
      } else {
          isLandscape = false;
          fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen));
      }

        VideoUrl = getIntent().getStringExtra("url");
        Log.d("errurl", "onResponse: " + VideoUrl);
        // Hides the status bar for the whole window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Uri videoURI = Uri.parse(VideoUrl);


        DefaultLoadControl loadControl = new DefaultLoadControl();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The bandwidth meter feeds the adaptive selector so it can choose tracks by measured
        // throughput.
        DefaultTrackSelector trackSelectorDef = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelectorDef, loadControl);
        // The string is the User-Agent sent with each HTTP request for the video.
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The two null arguments leave out an event handler and listener for this media source.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(videoURI, dataSourceFactory, extractorsFactory, null, null);

        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);
        // prepare starts loading. Together with setPlayWhenReady(true), playback begins as soon as
        // enough data is buffered.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);


        VideoPlayerEventListener eventListener = new VideoPlayerEventListener(this);
        // Player events go to VideoPlayerEventListener, which is given this activity.
        player.addListener(eventListener);
        fullscreenButton.setOnClickListener(new FullscreenClickListener(this));

    }
    /**
     * Passes false to setPlayWhenReady here and true in onRestart, each followed by
     * getPlaybackState(). Keep the two methods paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    @Override
    public void onRestart(){
        super.onRestart();
        // onRestart runs only after the activity was stopped, so a pause that never reaches onStop
        // leaves playback paused.
        player.setPlayWhenReady(true);
        player.getPlaybackState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release the player cannot be used again. The activity does not create a new one.
        player.release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only portrait and landscape update the state. Any other value leaves isLandscape and the
        // icon as they were.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                isLandscape = false;
                fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen));
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                isLandscape = true;
                fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen_exit));
                break;
            default:
                break;

        }

    }


    }
