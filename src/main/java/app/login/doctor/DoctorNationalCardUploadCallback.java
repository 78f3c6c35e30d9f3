/*
 * Handles the reply to the doctor's national-card upload. A network failure reports error kind 2.
 * A success posts the image load and saves the returned "url" field in sazmanCode. A server error
 * reports kind 3 with a fixed message and toasts the raw error body.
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
 * Retrofit callback for the doctor's national-card image upload. View changes go through runOnUiThread
 * and are skipped once the binding is null.
 */
public class DoctorNationalCardUploadCallback implements Callback<ResponseBody> {
    public final LoginRegisterDoctorFragment fragment;

    public DoctorNationalCardUploadCallback(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The error is reported before the binding check, so the failure message still appears
        // after the view is gone.
        fragment.showErrorMessage(2, "");
        if (fragment.binding != null) {
            fragment.requireActivity().runOnUiThread(new ShowDoctorNationalCardOnFailureRunnable(this));
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (fragment.binding != null) {
            if (response.isSuccessful()) {
                // This is posted before the body is parsed, so the picked image is shown even if
                // the JSON below cannot be read.
                fragment.requireActivity().runOnUiThread(new DoctorNationalCardLoadRunnable(this));
                try {
                    String str = response.body().string();
                    JSONObject json = new JSONObject(str);
                    // If the JSON cannot be parsed or has no "url" key, the exception is only
                    // printed and sazmanCode keeps its earlier value.
                    fragment.sazmanCode = json.getString("url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                fragment.showErrorMessage(3, "مشکلی در آپلود عکس پیش آمد");
                try {
                    Toast.makeText(fragment.getContext(), response.errorBody().string(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Posted for both success and server error, so the national-card view always reappears.
            fragment.requireActivity().runOnUiThread(new ShowDoctorNationalCardRunnable(this));
        }
    }
}
