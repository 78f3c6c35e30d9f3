package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.api.ApiClient;
import app.network.api.ApiService;

/**
 * The user id comes from "shared_pref" under key "id". If it was never saved, an empty string is
 * sent.
 */
public final class ExpertConfirmClickListener implements View.OnClickListener {
    public final CommentDialog fragment;

    @Override
    public final void onClick(View view) {
        CommentDialog this_ = this.fragment;
        ApiService service = ApiClient.getInstance().createService();

        // Sends a comment with zero rating and placeholder text, then closes the dialog
        Context context = this_.context;
        SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("shared_pref", 0) : null;
        service.insertDoctorComment("YOUR_API_KEY",
                this_.doctorKey,sharedPreferences.getString("id",""),0,"0").enqueue(new SilentCommentCallback(this_));
        // Runs as soon as the request is issued, without waiting for SilentCommentCallback to
        // receive the reply.
        this_.dismiss();
    }

    public ExpertConfirmClickListener(CommentDialog fragment) {
        this.fragment = fragment;
    }
}
