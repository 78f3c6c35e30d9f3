package app.home.listeners;

import android.widget.Toast;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

import org.json.JSONObject;

/**
 * Upload reply for the third picker. The returned url goes to phoneNumber, and the preview shows
 * pickedUri3 in coverImage.
 */
public class ImageUploadCallbackC implements h.f_2<e.j0> {
    public final HomeSendAgencyFragment fragment;

    public ImageUploadCallbackC(HomeSendAgencyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(h.d_2<e.j0> call, h.u<e.j0> response) {
        if (fragment.binding != null) {
            if (response.a()) {
                // Queued before parsing, so the preview shows even if url is missing.
                fragment.l().runOnUiThread(new ImageLoadRunnableC(this));
                try {
                    String s = response.b.K();
                    JSONObject jObject = new JSONObject(s);
                    // A parse failure is caught, and phoneNumber keeps its previous value.
                    fragment.phoneNumber = jObject.getString("url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                HomeSendAgencyFragment.showError(fragment, 3, "مشکلی در آپلود عکس پیش آمد");
                try {
                    String s = response.b.K();
                    Toast.makeText(fragment.o(), s, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs after both branches, so coverImage is shown again on success and on error.
            fragment.q0().runOnUiThread(new ShowPreviewRunnableD(this));
        }
    }

    @Override
    public void a(h.d_2<e.j0> call, Throwable throwable) {
        // showError runs before the binding check, even when the views are gone.
        HomeSendAgencyFragment.showError(fragment, 2, "");
        if (fragment.binding != null) fragment.q0().runOnUiThread(new ShowPreviewRunnableC(this));
    }
}
