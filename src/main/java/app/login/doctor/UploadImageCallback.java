package app.login.doctor;

import android.widget.Toast;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

import e.j0;
import h.d_2;
import h.f_2;
import h.u;
import org.json.JSONObject;

/**
 * Handles the response of the first image upload.
 *
 * On success:
 *   - Loads the image into the thumbnail view.
 *   - Saves the returned URL to fragment.cityId.
 *
 * On failure:
 *   - Shows an error message and restores the views.
 */
public class UploadImageCallback implements f_2<j0> {

    public final LoginRegisterDoctorFragment fragment;

    public UploadImageCallback(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d_2<j0> call, Throwable t) {
        // Upload failed — revert to initial state
        fragment.showErrorMessage(2, "");

        if (fragment.binding != null) {
            fragment.q0().runOnUiThread(new PendingViewSwitchRunnable(this));
        }
    }

    @Override
    public void b(d_2<j0> call, u<j0> response) {
        if (fragment.binding != null) {
            if (response.a()) {
                // Upload succeeded — show the image
                fragment.q0().runOnUiThread(new LoadImageTask(this));

                try {
                    String jsonString = response.b.K();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // Keep the uploaded image URL
                    fragment.cityId = jsonObject.getString("url");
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

            // Restore the views in all cases
            fragment.q0().runOnUiThread(new HideProgressTask(this));
        }
    }
}
