/*
 * Wraps Toast.makeText with LENGTH_SHORT, so callers show a short message in one call, passing the
 * message first and then the context.
 */
package app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the app's short messages.
 */
public final class ToastUtil {

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
