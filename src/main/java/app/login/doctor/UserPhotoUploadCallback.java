package app.login.doctor;

import android.view.View;
import android.widget.Toast;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the user's photo upload; view changes are skipped once the binding is null, and the
 * returned url is kept in userId.
 */
public class UserPhotoUploadCallback implements Callback<ResponseBody> {
    public final LoginRegisterUserFragment fragment;

    public UserPhotoUploadCallback(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (fragment.binding != null) {
            // Hide the loading animation.
            fragment.binding.imageProgress.setVisibility(View.GONE);
            // Show the error message.
            LoginRegisterUserFragment.showErrorMessage(fragment, 2, "");
            // Restores profileImage on the UI thread; imageProgress is hidden here again, after
            // the direct call above.
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.binding.profileImage.setVisibility(View.VISIBLE);
                    fragment.binding.imageProgress.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (fragment.binding != null) {
            if (response.isSuccessful()) {
                // Show the picked image.
                fragment.requireActivity().runOnUiThread(new UserPhotoLoadRunnable(this));
                // Get the URL from the response.
                try {
                    String str = response.body().string();
                    JSONObject json = new JSONObject(str);
                    // A body without a url field leaves userId unchanged; the parse error is only
                    // printed.
                    fragment.userId = json.getString("url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Show an error message if the response is not successful.
                LoginRegisterUserFragment.showErrorMessage(fragment, 3, "مشکلی در آپلود عکس پیش آمد");
                try {
                    // The raw error body is toasted after the fixed message.
                    Toast.makeText(fragment.getContext(), response.errorBody().string(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Posted for both success and server error, so profileImage always reappears.
            fragment.requireActivity().runOnUiThread(new ShowUserPhotoRunnable(this));
        }
    }
}
