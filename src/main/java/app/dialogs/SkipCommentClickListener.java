/*
 * Lets the user leave CommentDialog without writing a comment. The click enqueues an
 * insertDoctorComment request through SilentCommentCallback and closes the dialog straight away.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.api.ApiClient;
import app.network.api.ApiService;

public final class SkipCommentClickListener implements View.OnClickListener {
    public final CommentDialog fragment;

    @Override
    public final void onClick(View view) {
        CommentDialog dialog = this.fragment;
        ApiService service = ApiClient.getInstance().createService();

        // Sends a comment with zero rating and placeholder text, then closes the dialog
        Context context = dialog.context;
        SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE) : null;
        service.insertDoctorComment("YOUR_API_KEY",
                dialog.doctorKey,sharedPreferences.getString("id",""),0,"0").enqueue(new SilentCommentCallback(dialog));
        // The dialog is dismissed right after enqueueing, without waiting for the reply, so the
        // callback runs after the dialog is gone.
        dialog.dismiss();
    }

    public SkipCommentClickListener(CommentDialog fragment) {
        this.fragment = fragment;
    }
}
