package app.ui.main;

import android.content.res.Configuration;
import android.view.View;

import app.model.Order;

import com.calmelin.moshaverino.Fragments.Main.MainSupportFragment;
import com.calmelin.moshaverino.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Result of the support message sent by {@link MainSubmitListener}.
 *
 * <ul>
 *     <li>{@link #onFailure}: restore the submit button, hide the progress bar and report status 2.</li>
 *     <li>{@link #onResponse}: restore the submit button and hide the progress bar; on success
 *     ({@code response.isSuccessful()} <b>and</b> status {@code "ok"}) clear the two input fields,
 *     restore the default background of the first one depending on the night/day theme
 *     and report status 3 with a success message; otherwise report status 1.</li>
 * </ul>
 */
public class MainSubmitCallback implements Callback<Order> {

    /**
     * The owning {@link MainSupportFragment}.
     */
    public final MainSupportFragment fragment;

    /**
     * Creates the callback for the given fragment.
     *
     * @param fragment owning support fragment
     */
    public MainSubmitCallback(MainSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        // binding is checked because the result can arrive after the fragment's view is gone; in
        // that case nothing is touched.
        if (fragment.binding != null) {
            // The button and progress bar are restored on every outcome, so the user can always
            // try again.
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
            fragment.binding.progressBar.setVisibility(View.GONE);
            MainSupportFragment.showErrorToast(fragment, 2, "");
        }
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        if (fragment.binding != null) {
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
            fragment.binding.progressBar.setVisibility(View.GONE);

            // Both conditions are required; any other response takes the else branch and reports
            // status 1.
            if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
                // Fields are cleared only here, so a failed send keeps the typed text for another
                // attempt.
                fragment.binding.titleEdit.setText("");
                fragment.binding.messageEdit.setText("");

                int nightModeFlags = fragment.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        fragment.binding.titleEdit.setBackgroundResource(R.drawable.bg_black1);
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                    default:
                        fragment.binding.titleEdit.setBackgroundResource(R.drawable.bg_white1);
                        break;
                }

                MainSupportFragment.showErrorToast(fragment, 3, "پیام شما با موفقیت ثبت شد");
            } else {
                MainSupportFragment.showErrorToast(fragment, 1, "");
            }
        }
    }
}
