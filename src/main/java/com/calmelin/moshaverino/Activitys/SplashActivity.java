/*
 * Shows the logo fading in, paints both system bars white, and after three seconds runs
 * SplashRedirectTask through a handler on the main thread.
 */
package com.calmelin.moshaverino.Activitys;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.SplashRedirectTask;

import com.calmelin.moshaverino.R;

public class SplashActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView imageView = findViewById(R.id.img_logo);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        imageView.setAnimation(animation);



        // Masking uiMode keeps only the night bits; the check accepts both explicit modes, so only
        // UI_MODE_NIGHT_UNDEFINED leaves the bars uncolored.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // white system bars in both light and dark mode
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO || currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        }

        // The 3000 ms delay is counted from onCreate and runs independently of the fade-in
        // animation, which has no listener here.
        new Handler().postDelayed(new SplashRedirectTask(this), 3000);

    }
}
