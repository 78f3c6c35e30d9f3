package app.dialogs;

import android.content.Context;

import b.b.c.g_2;

public class DialogHolder{
    public g_2 dialog;
    public Context context;
    public interface DialogListener{}

    public DialogHolder(Context context) {
        this.context = context;
    }

}
