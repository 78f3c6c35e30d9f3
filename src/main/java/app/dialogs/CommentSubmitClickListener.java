/*
 * Checks the CommentDialog form on click and, if it is valid, sends it to the server. The trimmed
 * text is saved back on the dialog. A zero rating or empty text stops with a toast. Otherwise the
 * keyboard is hidden, the submit button is swapped for the loading animation, and an
 * insertDoctorComment request is enqueued with CommentCallback.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiClient;
import app.network.api.ApiService;
import app.utils.ToastUtil;

public final class CommentSubmitClickListener implements View.OnClickListener {
    public final CommentDialog fragment;

    @Override
    public final void onClick(View view) {
        CommentDialog dialog = this.fragment;
        // Trimming first means input made only of whitespace counts as empty at the check below.
        dialog.commentText = dialog.commentInput.getText().toString().trim();
        // The rating is checked before the text, so when both are missing only the rating prompt
        // appears.
        if (dialog.smileRating.getRating() == 0) {
            ToastUtil.showToast("لطفا امتیاز خود به درمانگر مربوطه را مشخص کنید", dialog.getContext());
        } else {
            if (!dialog.commentText.isEmpty()) {
                ((InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(dialog.commentInput.getWindowToken(), 0);
                dialog.loadingAnimation.setVisibility(View.VISIBLE);
                // Hiding the submit button while the request runs stops a second tap from
                // enqueueing a duplicate comment.
                dialog.submitButton.setVisibility(View.GONE);
                Log.d("test7894" ,"onSubmitCm: "+dialog.doctorKey+" 0 "+dialog.commentText);
                ApiService service = ApiClient.getInstance().createService();
                Context activity = dialog.getContext();
                SharedPreferences sharedPreferences = activity != null ? activity.getSharedPreferences("shared_pref", Context.MODE_PRIVATE) : null;
                service.insertDoctorComment("YOUR_API_KEY",
                        dialog.doctorKey,sharedPreferences.getString("id",""),dialog.smileRating.getRating(),dialog.commentText).enqueue(new CommentCallback(dialog));
                return;
            }
            ToastUtil.showToast("لطفا نظر خود را در قسمت مربوطه بنویسید", dialog.getContext());

        }

    }

    public CommentSubmitClickListener(CommentDialog fragment) {
        this.fragment = fragment;
    }
}
