/*
 * Applies the home screen's server reply on run(). Only while the fragment's binding is non-null
 * does it save the download link, offer an update dialog on a version mismatch, show a logout
 * dialog for doctor status "0", show a comment dialog for a row id other than "0", and fill the
 * slider, doctor and live-meet sections. Nothing returns early, so several dialogs can appear from
 * one reply before the lists refresh.
 */
package app.ui.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.adapters.DoctorAdapter;
import app.adapters.SliderAdapter;
import app.adapters.SpecialAdapter;
import app.dialogs.CommentDialog;
import app.dialogs.DismissUrlListener;
import app.dialogs.OpenUrlListener;
import app.dialogs.PermissionDialog;
import app.dialogs.UrlDialog;
import app.model.HomeResponse;

import com.calmelin.moshaverino.Fragments.Main.MainHomeFragment;
import com.calmelin.moshaverino.R;
import androidx.appcompat.app.AlertDialog;
import retrofit2.Response;


public final class UpdateCheckRunnable implements Runnable {
    public final MainHomeFragment.HomeCallback callback;
    public final Response<HomeResponse> response;

    public UpdateCheckRunnable(MainHomeFragment.HomeCallback callback, Response<HomeResponse> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        Response<HomeResponse> result = this.response;
        MainHomeFragment homeFragment = callback.homeFragment;
        // A null binding skips every step, including the shared_pref write, so a reply handled
        // without a view changes nothing.
        if (homeFragment.binding != null) {
            PackageInfo packageInfo = null;
            try {
                // The installed version is read from this package's PackageInfo with flags 0,
                // because only versionName is used.
                packageInfo = homeFragment.getContext().getPackageManager().getPackageInfo("com.calmelin.moshaverino", 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String versionName = packageInfo.versionName;
            // Side effect: Save URL
            Context ctx = homeFragment.getContext();
            // The download link is saved under link in shared_pref on every home reply; sharing the app sends it.
            SharedPreferences sp = ctx != null ? ctx.getSharedPreferences("shared_pref", Context.MODE_PRIVATE) : null;
            // The link is saved even when the versions match and no update dialog appears.
            String url = ((HomeResponse) result.body()).getUrl();
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("link", url);
            editor.apply();
            // An update is offered only when result.isSuccessful() is true and the server version differs
            // from the installed versionName, e.g. 1.3 against 1.2. Any difference counts,
            // including a lower server version.
            if (versionName != null && result.isSuccessful()
                    && !((HomeResponse) result.body()).getVersion().equals(versionName)) {
                UrlDialog urlDialog = new UrlDialog(homeFragment.getContext(), ((HomeResponse) result.body()).getUrl());

                // The update dialog is built here from the UrlDialog's context and the
                // dialog_update layout, made cancelable, and stored in urlDialog.dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(urlDialog.context);
                View view = LayoutInflater.from(urlDialog.context).inflate(R.layout.dialog_update, null);
                builder.setView(view);
                builder.setCancelable(true);
                urlDialog.dialog = builder.create();

                Button btnUpdate = (AppCompatButton) view.findViewById(R.id.btnUpdate);
                TextView btnCancel = (AppCompatTextView) view.findViewById(R.id.btnCancle);

                // Both buttons receive the same UrlDialog, which holds the context, the URL and
                // the created dialog.
                btnUpdate.setOnClickListener(new OpenUrlListener(urlDialog));
                btnCancel.setOnClickListener(new DismissUrlListener(urlDialog));

                long uiMode = urlDialog.context.getResources().getConfiguration().uiMode;
                // UI_MODE_NIGHT_YES in the night-mode bits selects the dark window background; every other
                // value gets the light one.
                boolean isNight = (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                if (isNight) {
                    urlDialog.dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_black1);
                } else {
                    urlDialog.dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white1);
                }
                urlDialog.dialog.show();
            }
            // A doctor status of exactly "0" shows a blocking message whose confirm runs
            // LogoutCallback, which clears the session and finishes the activity; any other status
            // skips it.
            if (((HomeResponse) result.body()).getDoctorStatus().equals("0")) {
                PermissionDialog permDialog = new PermissionDialog(homeFragment.getContext());
                permDialog.showPermissionDialog(new LogoutCallback(callback), "دسترسی شما مسدود شده است.");
            }
            // A row id of "0" shows nothing. Any other id opens the comment dialog with that row's
            // college, photo and full name.
            if (!((HomeResponse) result.body()).getRow().getRowId().equals("0")) {
                CommentDialog commentDialog = new CommentDialog(homeFragment.getContext(), ((HomeResponse) result.body()).getRow().getRowId(),
                        ((HomeResponse) result.body()).getRow().getCollage(), ((HomeResponse) result.body()).getRow().getPhoto(),
                        ((HomeResponse) result.body()).getRow().getFullName());
                // The comment dialog is shown through the activity's fragment manager, so it can
                // appear alongside the update and logout dialogs.
                commentDialog.show(homeFragment.requireActivity().getSupportFragmentManager(), null);
            }
            // An empty slider list hides the slider card; a non-empty list replaces the adapter's
            // items and redraws them.
            if (((HomeResponse) result.body()).getSliders().size() != 0) {
                SliderAdapter sliderAdapter = homeFragment.sliderAdapter;
                sliderAdapter.items = ((HomeResponse) result.body()).getSliders();
                sliderAdapter.notifyDataSetChanged();
            } else {
                homeFragment.binding.cardSlider.setVisibility(View.GONE);
            }
            // Doctors are shown only for a non-empty list; an empty list leaves ly1's visibility
            // unchanged.
            if (((HomeResponse) result.body()).getDoctors().size() != 0) {
                homeFragment.binding.ly1.setVisibility(View.VISIBLE);
                DoctorAdapter expertAdapter = homeFragment.expertAdapter;
                expertAdapter.items = ((HomeResponse) result.body()).getDoctors();
                expertAdapter.notifyDataSetChanged();
            }
            // The live-meet value is always handed to the special adapter and its section made
            // visible, whatever the other fields contain.
            SpecialAdapter specialAdapter = homeFragment.specialAdapter;
            specialAdapter.tag = ((HomeResponse) result.body()).getLiveMeet();
            specialAdapter.notifyDataSetChanged();
            homeFragment.binding.lySpecial.setVisibility(View.VISIBLE);
        }
    }
}
