package app.login.doctor;

import android.widget.Toast;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

import org.json.JSONObject;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the response of the profile photo upload.
 *
 * On success:
 *   - Loads the image into the thumbnail view.
 *   - Saves the returned URL to fragment.cityId.
 *
 * On failure:
 *   - Shows an error message and restores the views.
 */
public class DoctorProfilePhotoUploadCallback implements Callback<ResponseBody> {

    public final LoginRegisterDoctorFragment fragment;

    public DoctorProfilePhotoUploadCallback(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Upload failed — revert to initial state
        fragment.showErrorMessage(2, "");

        if (fragment.binding != null) {
            fragment.requireActivity().runOnUiThread(new ShowDoctorProfilePhotoOnFailureRunnable(this));
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (fragment.binding != null) {
            if (response.isSuccessful()) {
                // Upload succeeded — show the image
                fragment.requireActivity().runOnUiThread(new DoctorProfilePhotoLoadRunnable(this));

                try {
                    String jsonString = response.body().string();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // Keep the uploaded image URL
                    fragment.cityId = jsonObject.getString("url");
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

            // Restore the views in all cases
            fragment.requireActivity().runOnUiThread(new ShowDoctorProfilePhotoRunnable(this));
        }
    }
}
