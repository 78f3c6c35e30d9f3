package app.home.listeners;

import android.widget.Toast;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

import org.json.JSONObject;

/**
 * Upload reply for the first picker. The returned url goes to degreeId, and the preview shows
 * pickedUri1 in badgeImage.
 */
public class ImageUploadCallback implements h.f_2<e.j0> {
    public final HomeSendAgencyFragment fragment;

    public ImageUploadCallback(HomeSendAgencyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(h.d_2<e.j0> call, h.u<e.j0> response) {
        if (fragment.binding != null) {
            if (response.a()) {
                // The preview is queued before the body is parsed, so it still shows if url cannot
                // be read.
                fragment.l().runOnUiThread(new ImageLoadRunnable(this));
                try {
                    String s = response.b.K();
                    JSONObject jObject = new JSONObject(s);
                    // If the JSON is bad or has no url, the exception is caught and degreeId keeps
                    // its previous value.
                    fragment.degreeId = jObject.getString("url");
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
            // Runs after either branch, so badgeImage is shown again on success and on error
            // alike.
            fragment.q0().runOnUiThread(new ShowImageLoadingRunnable(this));
        }
    }

    @Override
    public void a(h.d_2<e.j0> call, Throwable throwable) {
        // showError is called before the binding check, so it runs even when the views are gone.
        HomeSendAgencyFragment.showError(fragment, 2, "");
        if (fragment.binding != null) fragment.q0().runOnUiThread(new ShowImageLoadingRunnableB(this));
    }
}
