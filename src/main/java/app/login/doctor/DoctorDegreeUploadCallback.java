/*
 * Retrofit callback for the degree upload on the doctor registration form. Each reply first checks
 * that the fragment's binding still exists. On success it queues the degree preview and stores the
 * url field of the JSON body in cityName. On an error status it shows code 3 with an upload-failed
 * message. Either way it then posts ShowDoctorDegreeRunnable, and a transport failure shows code 2
 * and posts the failure variant.
 */
package app.login.doctor;

import android.widget.Toast;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

import org.json.JSONObject;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the response of the degree image upload.
 *
 * On success:
 *   - Saves the returned URL to fragment.cityName.
 *
 * On failure:
 *   - Shows an error message and restores the views.
 */
public class DoctorDegreeUploadCallback implements Callback<ResponseBody> {

    public final LoginRegisterDoctorFragment fragment;

    public DoctorDegreeUploadCallback(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (fragment.binding != null) {
            fragment.showErrorMessage(2, "");
            fragment.requireActivity().runOnUiThread(new ShowDoctorDegreeOnFailureRunnable(this));
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (fragment.binding != null) {
            if (response.isSuccessful()) {
                // This is queued before parsing, so the preview shows even when url cannot be
                // read.
                fragment.requireActivity().runOnUiThread(new DoctorDegreeLoadRunnable(this));

                try {
                    String jsonString = response.body().string();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // A malformed body or a missing url throws into the catch below and leaves
                    // cityName unchanged.
                    fragment.cityName = jsonObject.getString("url");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                fragment.showErrorMessage(3, "مشکلی در آپلود عکس پیش آمد");
                try {
                    String jsonString = response.body().string();
                    Toast.makeText(fragment.getContext(), jsonString, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Always restore the views after the response
            fragment.requireActivity().runOnUiThread(new ShowDoctorDegreeRunnable(this));
        }
    }
}
