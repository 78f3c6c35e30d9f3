/*
 * Data holder for a URL, a context and an AlertDialog, read by the open and dismiss URL listeners.
 */
package app.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class UrlDialog {

    public String url;
    public AlertDialog dialog;
    public Context context;

    public UrlDialog(Context context, String url) {
        this.context = context;
        this.url = url;
    }
}
