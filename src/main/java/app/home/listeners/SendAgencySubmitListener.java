/*
 * Validates the send-agency form on submit and, if every check passes, sends it through
 * sendRepresentation, with AgencyRequestCallback handling the reply. Each of the six checks marks
 * its view red when it fails and gives it a normal background when it passes, so one click
 * refreshes every marker instead of stopping at the first error. Text fields that pass get a white
 * or dark background, while the city and degree buttons and the two image views get a green one,
 * each chosen from the night-mode bits.
 */
package app.home.listeners;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import app.api.ApiClient;
import app.util.text.StringHelper;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import com.calmelin.moshaverino.R;
import app.utils.ToastUtil;

public final class SendAgencySubmitListener implements View.OnClickListener {
    public final HomeSendAgencyFragment sendAgencyFragment;

    public SendAgencySubmitListener(HomeSendAgencyFragment fragment) {
        this.sendAgencyFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Cleared by any failing check and never set back, so a single missing field is enough to
        // block the request.
        boolean valid = true;

        HomeSendAgencyFragment fragment = sendAgencyFragment;
        // StringHelper.isEmptyText decides whether the name counts as missing; resetting the
        // background on success removes a red mark left by an earlier click.
        if (StringHelper.isEmptyText(fragment.binding.nameInput)) {
            fragment.binding.nameInput.setBackgroundResource(R.drawable.bg_red1);
            valid = false;
        } else {
            // Of the night-mode bits, only NIGHT_YES picks the dark background; NIGHT_NO and
            // undefined (0) get the light one.
            int mode = StringHelper.getSendAgencyConfiguration(fragment).uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (mode == Configuration.UI_MODE_NIGHT_NO || mode != Configuration.UI_MODE_NIGHT_YES) {
                fragment.binding.nameInput.setBackgroundResource(R.drawable.bg_white2);
            } else {
                fragment.binding.nameInput.setBackgroundResource(R.drawable.bg_black1);
            }
        }

        if (StringHelper.isEmptyText(fragment.binding.phoneInput)) {
            fragment.binding.phoneInput.setBackgroundResource(R.drawable.bg_red1);
            valid = false;
        } else {
            // Same night-mode rule as for the name field: the dark background only under
            // UI_MODE_NIGHT_YES.
            int mode = StringHelper.getSendAgencyConfiguration(fragment).uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (mode == Configuration.UI_MODE_NIGHT_NO || mode != Configuration.UI_MODE_NIGHT_YES) {
                fragment.binding.phoneInput.setBackgroundResource(R.drawable.bg_white2);
            } else {
                fragment.binding.phoneInput.setBackgroundResource(R.drawable.bg_black1);
            }
        }

        // A city id of 0 fails the check; any other value passes, and the degree id below is
        // tested the same way.
        if (fragment.selectedCityId == 0) {
            fragment.binding.selectCityButton.setBackgroundResource(R.drawable.bg_red1);
            valid = false;
        } else {
            int mode = StringHelper.getSendAgencyConfiguration(fragment).uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (mode == Configuration.UI_MODE_NIGHT_NO || mode != Configuration.UI_MODE_NIGHT_YES) {
                fragment.binding.selectCityButton.setBackgroundResource(R.drawable.bg_green1);
            } else {
                fragment.binding.selectCityButton.setBackgroundResource(R.drawable.bg_green2);
            }
        }

        if (fragment.selectedDegreeId == 0) {
            fragment.binding.selectDegreeButton.setBackgroundResource(R.drawable.bg_red1);
            valid = false;
        } else {
            int mode = StringHelper.getSendAgencyConfiguration(fragment).uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (mode == Configuration.UI_MODE_NIGHT_NO || mode != Configuration.UI_MODE_NIGHT_YES) {
                fragment.binding.selectDegreeButton.setBackgroundResource(R.drawable.bg_green1);
            } else {
                fragment.binding.selectDegreeButton.setBackgroundResource(R.drawable.bg_green2);
            }
        }

        // A value equal to "0" fails; this check marks nationalCardImage, while the nationalCode
        // check below marks degreeImage.
        if (fragment.phoneNumber.equals("0")) {
            fragment.binding.nationalCardImage.setBackgroundResource(R.drawable.bg_red1);
            valid = false;
        } else {
            int mode = StringHelper.getSendAgencyConfiguration(fragment).uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (mode == Configuration.UI_MODE_NIGHT_NO || mode != Configuration.UI_MODE_NIGHT_YES) {
                fragment.binding.nationalCardImage.setBackgroundResource(R.drawable.bg_green1);
            } else {
                fragment.binding.nationalCardImage.setBackgroundResource(R.drawable.bg_green2);
            }
        }

        if (fragment.nationalCode.equals("0")) {
            fragment.binding.degreeImage.setBackgroundResource(R.drawable.bg_red1);
            valid = false;
        } else {
            int mode = StringHelper.getSendAgencyConfiguration(fragment).uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (mode == Configuration.UI_MODE_NIGHT_NO || mode != Configuration.UI_MODE_NIGHT_YES) {
                fragment.binding.degreeImage.setBackgroundResource(R.drawable.bg_green1);
            } else {
                fragment.binding.degreeImage.setBackgroundResource(R.drawable.bg_green2);
            }
        }

        // A single toast covers the whole form, however many fields failed.
        if (!valid) {
            Context context = sendAgencyFragment.getContext();
            ToastUtil.showToast("لطفا فیلد های مورد نظر را کامل کنید", context);
        }
        if (valid) {
            sendAgencyFragment.binding.submitProgress.setVisibility(View.VISIBLE);
            sendAgencyFragment.binding.submitButton.setVisibility(View.GONE);

            sendAgencyFragment.binding.submitProgress.setVisibility(View.VISIBLE);
            sendAgencyFragment.binding.submitButton.setVisibility(View.GONE);
            // Name and phone are sent as typed, without trimming, and the explain text is sent
            // without any check; the rest of the request comes from selectedCityId,
            // selectedDegreeId, degreeId, nationalCode and phoneNumber on the fragment.
            ApiClient.getInstance().createService().sendRepresentation("API_KEY_PLACEHOLDER", sendAgencyFragment.binding.phoneInput.getText().toString(), sendAgencyFragment.binding.nameInput.getText().toString(), sendAgencyFragment.selectedCityId, sendAgencyFragment.selectedDegreeId, sendAgencyFragment.degreeId, sendAgencyFragment.nationalCode, sendAgencyFragment.phoneNumber, sendAgencyFragment.binding.explainInput.getText().toString()).enqueue(new AgencyRequestCallback(this.sendAgencyFragment));
        }
    }
}
