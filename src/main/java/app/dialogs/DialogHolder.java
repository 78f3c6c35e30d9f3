/*
 * Plain holder pairing a context with an AlertDialog that other code assigns, plus an empty
 * listener interface.
 */
package app.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogHolder{
    public AlertDialog dialog;
    public Context context;
    public interface DialogListener{}

    public DialogHolder(Context context) {
        this.context = context;
    }

}
