/*
 * Handles the server reply to the degree image upload, only while the fragment's binding exists. A
 * success posts DegreeImageLoadRunnable to the UI thread, then parses the body as JSON and keeps
 * its "url" string. A failed reply passes code 3 with a fixed message to showError and toasts the
 * raw error body. After either branch, ShowDegreeImageRunnable is posted. A network failure calls
 * showError with code 2 and posts ShowDegreeImageOnFailureRunnable.
 */
package app.home.listeners;

import android.widget.Toast;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

import org.json.JSONObject;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Upload reply for the degree image. The returned url goes to nationalCode, and the preview shows
 * degreeUri in avatarImage.
 */
public class DegreeUploadCallback implements Callback<ResponseBody> {
    public final HomeSendAgencyFragment fragment;

    public DegreeUploadCallback(HomeSendAgencyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (fragment.binding != null) {
            if (response.isSuccessful()) {
                fragment.getActivity().runOnUiThread(new DegreeImageLoadRunnable(this));
                try {
                    // string() consumes the body. Invalid JSON or a missing "url" key throws; the
                    // exception is only printed, and the field keeps its earlier value.
                    String s = response.body().string();
                    JSONObject jObject = new JSONObject(s);
                    fragment.nationalCode = jObject.getString("url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                HomeSendAgencyFragment.showError(fragment, 3, "مشکلی در آپلود عکس پیش آمد");
                try {
                    String s = response.errorBody().string();
                    // The server's error text is shown as it is, in a short toast.
                    Toast.makeText(fragment.getContext(), s, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fragment.binding != null) fragment.requireActivity().runOnUiThread(new ShowDegreeImageRunnable(this));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        HomeSendAgencyFragment.showError(fragment, 2, "");
        if (fragment.binding != null) fragment.requireActivity().runOnUiThread(new ShowDegreeImageOnFailureRunnable(this));
    }
}
