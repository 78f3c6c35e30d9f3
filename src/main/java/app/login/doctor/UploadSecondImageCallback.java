package app.login.doctor;

import android.widget.Toast;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

import e.j0;
import h.d_2;
import h.f_2;
import h.u;
import org.json.JSONObject;

/**
 * Handles the response of the second image upload.
 *
 * On success:
 *   - Loads the image into the logo view.
 *   - Saves the returned URL to fragment.degreeId.
 *
 * On failure:
 *   - Shows an error message and shows the logo view again.
 */
public class UploadSecondImageCallback implements f_2<j0> {

    public final LoginRegisterDoctorFragment fragment;

    public UploadSecondImageCallback(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d_2<j0> call, Throwable t) {
        fragment.showErrorMessage(2, "");

        if (fragment.binding != null) {
            fragment.q0().runOnUiThread(new HideImageProgressTask(this));
        }
    }

    @Override
    public void b(d_2<j0> call, u<j0> response) {
        if (fragment.binding != null) {
            if (response.a()) {
                // Success — load the image into logo view
                fragment.q0().runOnUiThread(new LoadSecondImageTask(this));

                try {
                    String jsonString = response.b.K();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    fragment.degreeId = jsonObject.getString("url");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                fragment.showErrorMessage(3, "مشکلی در آپلود عکس پیش آمد");
                try {
                    String jsonString = response.b.K();
                    Toast.makeText(fragment.o(), jsonString, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Show logo view again in all cases
            fragment.q0().runOnUiThread(new ShowImageViewTask(this));
        }
    }
}
