package app.ui.listeners;

import android.content.Context;
import android.content.Intent;

import com.calmelin.moshaverino.Activitys.LoginActivity;
import com.calmelin.moshaverino.Activitys.MainActivity;
import com.calmelin.moshaverino.Activitys.SplashActivity;

/**
 * Redirects to MainActivity or LoginActivity depending on the saved user state and finishes SplashActivity.
 */
public final class SplashRedirectTask implements Runnable {
    public final SplashActivity activity;

    public SplashRedirectTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // user_state defaults to false, so a missing preference routes to LoginActivity.
        activity.startActivity(
                activity.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getBoolean("user_state", false)
                        ? new Intent(activity, MainActivity.class)
                        : new Intent(activity, LoginActivity.class)
        );
        // Finishing after starting the next screen keeps the splash out of the back stack.
        activity.finish();
    }
}
