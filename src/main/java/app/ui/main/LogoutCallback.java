/*
 * Runs when the permission dialog is confirmed; the home screen uses it when the server reports a
 * doctor status of "0".
 */
package app.ui.main;

import android.content.Context;
import android.content.SharedPreferences;

import app.dialogs.PermissionDialog;

import com.calmelin.moshaverino.Fragments.Main.MainHomeFragment;

/**
 * Logs the user out: resets the session fields in shared_pref, then calls finish() on what
 * requireActivity() returns.
 */
public final class LogoutCallback implements PermissionDialog.OnConfirmListener {
    /**
     * Gives access to the home fragment, whose context and activity this callback uses.
     */
    public final MainHomeFragment.HomeCallback callback;

    public LogoutCallback(MainHomeFragment.HomeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConfirm() {
        // Clear shared preferences
        Context ctx = callback.homeFragment.getContext();
        SharedPreferences sp = ctx != null ? ctx.getSharedPreferences("shared_pref", Context.MODE_PRIVATE) : null;
        SharedPreferences.Editor editor = sp.edit();
        // user_state false marks the session as logged out; the five profile strings are set to
        // empty strings rather than removed.
        editor.putBoolean("user_state", false);
        editor.putString("city", "");
        editor.putString("name", "");
        editor.putString("id", "");
        editor.putString("phone", "");
        editor.putString("photo", "");
        // apply() writes asynchronously, so finish() below does not wait for the disk write.
        editor.apply();

        // Finishes activity
        callback.homeFragment.requireActivity().finish();
    }
}
