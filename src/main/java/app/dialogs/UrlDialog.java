package app.dialogs;

import android.content.Context;

import b.b.c.g_2;

public class UrlDialog {

    public String url;
    public g_2 dialog;
    public Context context;

    public UrlDialog(Context context, String url) {
        this.context = context;
        this.url = url;
    }
}
