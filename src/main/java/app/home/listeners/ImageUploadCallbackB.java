package app.home.listeners;

import android.widget.Toast;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

import org.json.JSONObject;

/**
 * Upload reply for the second picker. The returned url goes to nationalCode, and the preview shows
 * pickedUri2 in avatarImage.
 */
public class ImageUploadCallbackB implements h.f_2<e.j0> {
    public final HomeSendAgencyFragment fragment;

    public ImageUploadCallbackB(HomeSendAgencyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(h.d_2<e.j0> call, h.u<e.j0> response) {
        if (fragment.binding != null) {
            if (response.a()) {
                // Queued before parsing, so the preview shows even when url cannot be read.
                fragment.l().runOnUiThread(new ImageLoadRunnableB(this));
                try {
                    String s = response.b.K();
                    JSONObject jObject = new JSONObject(s);
                    // A parse failure is caught, and nationalCode then keeps its previous value.
                    fragment.nationalCode = jObject.getString("url");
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
            // Runs after both branches, so avatarImage is shown again whatever the outcome.
            if (fragment.binding != null) fragment.q0().runOnUiThread(new ShowPreviewRunnable(this));
        }
    }

    @Override
    public void a(h.d_2<e.j0> call, Throwable throwable) {
        // Called before the binding check, so it also runs after the views are gone.
        HomeSendAgencyFragment.showError(fragment, 2, "");
        if (fragment.binding != null) fragment.q0().runOnUiThread(new ShowPreviewRunnableB(this));
    }
}
