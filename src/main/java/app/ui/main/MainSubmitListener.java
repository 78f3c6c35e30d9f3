/*
 * Checks the title and message fields of the support form and, once both pass, sends them as a
 * support ticket. Both fields are always checked, so one click can mark both of them red. A field
 * that passes gets its normal background back for the current day or night theme. If either check
 * fails, a toast is shown and nothing is sent. Otherwise the submit button is swapped for the
 * progress bar and an addTicket request is queued; MainSubmitCallback later restores the button
 * and reports the result.
 */
package app.ui.main;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import app.api.ApiClient;
import app.util.text.StringHelper;

import app.utils.ToastUtil;

import com.calmelin.moshaverino.Fragments.Main.MainSupportFragment;
import com.calmelin.moshaverino.R;

/**
 * Submit button of {@link MainSupportFragment}: validates both input fields, marks empty ones
 * red and, when both are filled, sends the support message.
 */
public final class MainSubmitListener implements View.OnClickListener {

    /**
     * The owning {@link MainSupportFragment}.
     */
    public final MainSupportFragment fragment;

    /**
     * Creates the listener for the given fragment.
     *
     * @param fragment owning support fragment
     */
    public MainSubmitListener(MainSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The flag starts true, and each failed field check clears it; it is never set back to
        // true.
        boolean validate = true;

        if (StringHelper.isEmptyText(fragment.binding.titleEdit)) {
            fragment.binding.titleEdit.setBackgroundResource(R.drawable.bg_red1);
            validate = false;
        } else {
            // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night-mode bits, so other
            // uiMode bits cannot affect the switch. Night mode selects the dark background, and
            // both "not night" and an undefined mode fall through to the light one. This also
            // clears a red mark left by an earlier failed click.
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
        }
        // This check runs even when the title has already failed, so both empty fields are marked
        // in one pass.
        if (StringHelper.isEmptyText(fragment.binding.messageEdit)) {
            fragment.binding.messageEdit.setBackgroundResource(R.drawable.bg_red1);
            validate = false;
        } else {
            int nightModeFlags = fragment.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    fragment.binding.messageEdit.setBackgroundResource(R.drawable.bg_black1);
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                default:
                    fragment.binding.messageEdit.setBackgroundResource(R.drawable.bg_white1);
                    break;
            }
        }
        if (!validate) {
            ToastUtil.showToast("لطفا فیلد های مورد نظر را کامل کنید", fragment.getContext());
        }

        // Hiding the button while the request is in flight stops a second submission;
        // MainSubmitCallback makes it visible again on both success and failure.
        if (validate) {
            fragment.binding.submitButton.setVisibility(View.GONE);
            fragment.binding.progressBar.setVisibility(View.VISIBLE);
            Context context = fragment.getContext();
            // The user id is read from the "shared_pref" preferences (private mode) under "id",
            // defaulting to "".
            ApiClient.getInstance().createService().addTicket("YOUR_API_KEY",
                    (context != null ? context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE) : null).getString("id", ""),
                    fragment.binding.titleEdit.getText().toString(), fragment.binding.messageEdit.getText().toString()).enqueue(new MainSubmitCallback(fragment));
        }
    }
}
