package app.login.doctor;

import android.widget.Toast;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

import org.json.JSONObject;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the response of the résumé image upload.
 *
 * On success:
 *   - Loads the image into the logo view.
 *   - Saves the returned URL to fragment.degreeId.
 *
 * On failure:
 *   - Shows an error message and shows the logo view again.
 */
public class DoctorResumeUploadCallback implements Callback<ResponseBody> {

    public final LoginRegisterDoctorFragment fragment;

    public DoctorResumeUploadCallback(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fragment.showErrorMessage(2, "");

        if (fragment.binding != null) {
            fragment.requireActivity().runOnUiThread(new ShowDoctorResumeOnFailureRunnable(this));
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (fragment.binding != null) {
            if (response.isSuccessful()) {
                // Success — load the image into logo view
                fragment.requireActivity().runOnUiThread(new DoctorResumeLoadRunnable(this));

                try {
                    String jsonString = response.body().string();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    fragment.degreeId = jsonObject.getString("url");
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

            // Show logo view again in all cases
            fragment.requireActivity().runOnUiThread(new ShowDoctorResumeRunnable(this));
        }
    }
}
