/*
 * Robolectric tests of launch routing: each one stores the user_state flag in shared_pref, starts
 * SplashActivity, runs the main looper for 3 s and reads which activity the splash started before
 * finishing. A false flag leads to LoginActivity and a true one to MainActivity.
 */
package com.calmelin.moshaverino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.calmelin.moshaverino.Activitys.LoginActivity;
import com.calmelin.moshaverino.Activitys.MainActivity;
import com.calmelin.moshaverino.Activitys.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: the launcher routes to the login or the main screen by the saved user state. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent routeFromSplash(boolean userState) {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before the splash reads it.
        context.getSharedPreferences("shared_pref", 0).edit().putBoolean("user_state", userState).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started at once; the route is taken only after looper time passes.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void loggedOutUserEndsOnThePhoneLogin() {
        Intent next = routeFromSplash(false);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is built from the routed intent and idled, to check that the phone
        // field and the rules checkbox are actually shown.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ed_phone).getVisibility());
        assertTrue(login.findViewById(R.id.ed_phone).isShown());
        assertTrue(login.findViewById(R.id.chb_acceptrule).isShown());
    }

    @Test
    public void loggedInUserGoesToMain() {
        Intent next = routeFromSplash(true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
