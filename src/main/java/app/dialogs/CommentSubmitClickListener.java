package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiClient;
import app.network.api.ApiService;
import app.utils.ToastUtil;

/**
 * The rating is checked before the text, so a missing rating with an empty comment shows only the
 * rating prompt.
 */
public final class CommentSubmitClickListener implements View.OnClickListener {
    public final CommentDialog fragment;

    @Override
    public final void onClick(View view) {
        CommentDialog this_ = this.fragment;
        // Trimmed, so a comment of only spaces counts as empty.
        this_.commentText = this_.commentInput.getText().toString().trim();
        if (this_.smileRating.getRating() == 0) {
           Context context_ =  this_. getContext();
            ToastUtil.showToast("لطفا امتیاز خود به درمانگر مربوطه را مشخص کنید", context_);
        } else {
            if (!this_.commentText.isEmpty()) {
                ((InputMethodManager) this_.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this_.commentInput.getWindowToken(), 0);
                this_.loadingAnimation.setVisibility(View.VISIBLE);
                this_.submitButton.setVisibility(View.GONE);
                Log.d("test7894" ,"onSubmitCm: "+this_.doctorKey+" 0 "+this_.commentText);
                ApiService service = ApiClient.getInstance().createService();
                Context activity = this_.getContext();
                SharedPreferences sharedPreferences = activity != null ? activity.getSharedPreferences("shared_pref", Context.MODE_PRIVATE) : null;
                // Sends the chosen rating and the trimmed text. CommentCallback receives the
                // result.
                service.insertDoctorComment("YOUR_API_KEY",
                        this_.doctorKey,sharedPreferences.getString("id",""),this_.smileRating.getRating(),this_.commentText).enqueue(new CommentCallback(this_));
                return;
            }
            Context context_ =  this_. getContext();
            ToastUtil.showToast("لطفا نظر خود را در قسمت مربوطه بنویسید", context_  );

        }

    }

    public CommentSubmitClickListener(CommentDialog fragment) {
        this.fragment = fragment;
    }
}
