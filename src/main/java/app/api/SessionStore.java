/*
 * Reads the signed-in user's id and doctor flag from the app's private shared preferences,
 * defaulting to an empty id and false; both getters need a non-null context at construction.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {
    public SharedPreferences prefs;

    public SessionStore(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
        }
    }

    public String getUserId() {
        return prefs.getString("id", "");
    }


    public boolean isDoctor() {
        return prefs.getBoolean("is_doctor", false);
    }
}
