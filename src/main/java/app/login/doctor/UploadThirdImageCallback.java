package app.login.doctor;

import android.widget.Toast;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

import e.j0;
import h.d_2;
import h.f_2;
import h.u;
import org.json.JSONObject;

/**
 * Handles the response of the third image upload.
 *
 * On success:
 *   - Saves the returned URL to fragment.cityName.
 *
 * On failure:
 *   - Shows an error message and restores the views.
 */
public class UploadThirdImageCallback implements f_2<j0> {

    public final LoginRegisterDoctorFragment fragment;

    public UploadThirdImageCallback(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d_2<j0> call, Throwable t) {
        if (fragment.binding != null) {
            fragment.showErrorMessage(2, "");
            fragment.q0().runOnUiThread(new ThirdImageHideRunnable(this));
        }
    }

    @Override
    public void b(d_2<j0> call, u<j0> response) {
        if (fragment.binding != null) {
            if (response.a()) {
                fragment.q0().runOnUiThread(new ThirdImageShowRunnable(this));

                try {
                    String jsonString = response.b.K();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    fragment.cityName = jsonObject.getString("url");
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

            // Always restore the views after the response
            fragment.q0().runOnUiThread(new ThirdImageRestoreRunnable(this));
        }
    }
}
