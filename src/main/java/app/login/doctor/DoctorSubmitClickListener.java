/*
 * Handles the submit click of the doctor form. It checks every required input, picker and gender
 * choice on the fragment, colouring each one red when missing and a plain or green background when
 * filled. Only if all checks pass and the bank code is exactly 24 characters does it send the form
 * to the server. The listener reads and writes the fragment's binding views and public fields
 * directly, so those fields must already hold the user's picks when the click arrives. The
 * fragment's is_edit argument picks the call: an edit keyed by the id stored in shared
 * preferences, or a new registration keyed by the phone argument.
 */
package app.login.doctor;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiClient;
import app.util.text.StringHelper;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import com.calmelin.moshaverino.R;
import app.utils.ToastUtil;

/**
 * Validates the doctor registration form and submits it to the API,
 * either as an edit of an existing doctor or as a new registration.
 */
public final class DoctorSubmitClickListener implements View.OnClickListener {

    /**
     * Kept for the listener's whole life. Each click dereferences its binding and arguments, so
     * the fragment's view must still exist when a click arrives.
     */
    public final LoginRegisterDoctorFragment fragment;

    public DoctorSubmitClickListener(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // StringHelper returns the configuration. Masking uiMode with UI_MODE_NIGHT_MASK keeps
        // only the night bits, so UI_MODE_NIGHT_YES gives true, while UI_MODE_NIGHT_NO or an
        // undefined mode gives false. The result picks the dark or light background for fields
        // that pass.
        boolean isNight = ((StringHelper.getDoctorConfiguration(fragment).uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);

        // Running pass flag. Each failed check clears it, and nothing sets it back. No check
        // returns early, so one click marks every missing field at once instead of stopping at the
        // first.
        boolean mellioun = true;

        // Validate each field

        if (StringHelper.isEmptyText(fragment.binding.nameInput)) {
            // Red marks the field as missing. The else branch restores the normal background, so a
            // field fixed since the last click loses its red.
            fragment.binding.nameInput.setBackgroundResource(R.drawable.bg_red1);
            mellioun = false;
        } else {
            fragment.binding.nameInput.setBackgroundResource(
                    isNight ? R.drawable.bg_black1 : R.drawable.bg_white2);
        }

        if (StringHelper.isEmptyText(fragment.binding.nationalCodeInput)) {
            fragment.binding.nationalCodeInput.setBackgroundResource(R.drawable.bg_red1);
            mellioun = false;
        } else {
            fragment.binding.nationalCodeInput.setBackgroundResource(
                    isNight ? R.drawable.bg_black1 : R.drawable.bg_white2);
        }

        if (StringHelper.isEmptyText(fragment.binding.bankCodeInput)) {
            fragment.binding.bankCodeInput.setBackgroundResource(R.drawable.bg_red1);
            mellioun = false;
        } else {
            fragment.binding.bankCodeInput.setBackgroundResource(
                    isNight ? R.drawable.bg_black1 : R.drawable.bg_white2);
        }

        if (StringHelper.isEmptyText(fragment.binding.whatsappInput)) {
            fragment.binding.whatsappInput.setBackgroundResource(R.drawable.bg_red1);
            mellioun = false;
        } else {
            fragment.binding.whatsappInput.setBackgroundResource(
                    isNight ? R.drawable.bg_black1 : R.drawable.bg_white2);
        }

        if (StringHelper.isEmptyText(fragment.binding.addressInput)) {
            fragment.binding.addressInput.setBackgroundResource(R.drawable.bg_red1);
            mellioun = false;
        } else {
            fragment.binding.addressInput.setBackgroundResource(
                    isNight ? R.drawable.bg_black1 : R.drawable.bg_white2);
        }

        if (StringHelper.isEmptyText(fragment.binding.collegeInput)) {
            fragment.binding.collegeInput.setBackgroundResource(R.drawable.bg_red1);
            mellioun = false;
        } else {
            fragment.binding.collegeInput.setBackgroundResource(
                    isNight ? R.drawable.bg_black1 : R.drawable.bg_white2);
        }

        // Validate selections (0 means nothing picked)
        if (fragment.expertId == 0) {
            // Selectors that hold a value get a green background rather than the plain input one:
            // bg_green2 at night and bg_green1 by day.
            fragment.binding.selectCityButton.setBackgroundResource(R.drawable.bg_red1);
            mellioun = false;
        } else {
            fragment.binding.selectCityButton.setBackgroundResource(
                    isNight ? R.drawable.bg_green2 : R.drawable.bg_green1);
        }

        // These string fields use "0" as their empty value and are compared with equals. A null
        // value here would throw before any request is built.
        if (fragment.degreeName.equals("0")) {
            fragment.binding.expertButton.setBackgroundResource(R.drawable.bg_red1);
            mellioun = false;
        } else {
            fragment.binding.expertButton.setBackgroundResource(
                    isNight ? R.drawable.bg_green2 : R.drawable.bg_green1);
        }

        if (fragment.selectedCityId == 0) {
            fragment.binding.selectDegreeButton.setBackgroundResource(R.drawable.bg_red1);
            mellioun = false;
        } else {
            fragment.binding.selectDegreeButton.setBackgroundResource(
                    isNight ? R.drawable.bg_green2 : R.drawable.bg_green1);
        }

        // Validate values that must not be "0"
        if (fragment.sazmanCode.equals("0")) {
            fragment.binding.nationalCardImage.setBackgroundResource(R.drawable.bg_red1);
            mellioun = false;
        } else {
            fragment.binding.nationalCardImage.setBackgroundResource(
                    isNight ? R.drawable.bg_green2 : R.drawable.bg_green1);
        }

        if (fragment.cityName.equals("0")) {
            fragment.binding.degreeImage.setBackgroundResource(R.drawable.bg_red1);
            mellioun = false;
        } else {
            fragment.binding.degreeImage.setBackgroundResource(
                    isNight ? R.drawable.bg_green2 : R.drawable.bg_green1);
        }

        // Validate gender radio selection
        if (fragment.binding.maleRadio.isChecked() || fragment.binding.femaleRadio.isChecked()) {
            // Either radio counts as a choice, and with neither checked the whole group turns red.
            // Because this check ensures one radio is checked by the time a request is built, a
            // false maleRadio below means the female radio is the checked one.
            fragment.binding.genderGroup.setBackgroundResource(
                    isNight ? R.drawable.bg_black1 : R.drawable.bg_white2);
        } else {
            fragment.binding.genderGroup.setBackgroundResource(R.drawable.bg_red1);
            mellioun = false;
        }

        if (!mellioun) {
            // One toast covers all failures together; the field colours already show which ones
            // failed.
            ToastUtil.showToast("لطفا فیلد های مورد نظر را کامل کنید", fragment.getContext());
        }

        if (mellioun) {
            // Hide keyboard
            InputMethodManager inputMethodManager =
                    (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Each input's window token is passed in turn to close the soft keyboard before the
            // progress indicator replaces the button. Flag 0 asks for no special hide behaviour.
            inputMethodManager.hideSoftInputFromWindow(fragment.binding.bankCodeInput.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(fragment.binding.addressInput.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(fragment.binding.collegeInput.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(fragment.binding.nameInput.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(fragment.binding.whatsappInput.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(fragment.binding.nationalCodeInput.getWindowToken(), 0);

            // ── Sheba (IBAN) validation ──
            if (fragment.binding.bankCodeInput.getText().toString().length() == 24) {

                // The length test runs only after every required field is filled, and it counts
                // the raw characters. Any 24 characters pass, while 23 or 25 go to the error
                // branch at the end. Passing resets any red that branch set on an earlier click.
                if (isNight) {
                    fragment.binding.bankCodeInput.setBackgroundResource(R.drawable.bg_black1);
                } else {
                    fragment.binding.bankCodeInput.setBackgroundResource(R.drawable.bg_white2);
                }

                // ── EDIT PATH (doctorEdit) ──
                if (fragment.getArguments().getBoolean("is_edit")) {
                    // Builds a debug log line of the values being sent. It includes the phone
                    // argument, which the edit request itself does not send.
                    StringBuilder builder = new StringBuilder();
                    builder.append("sertOnClickSubmit: ")
                            .append(fragment.getArguments().getString("phone")).append(" ")
                            .append(fragment.binding.nameInput.getText().toString()).append(" ")
                            .append(fragment.getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("id", "")).append(" ")
                            .append(fragment.binding.nationalCodeInput.getText().toString()).append(" ")
                            .append(fragment.expertId).append(" ")
                            .append(fragment.selectedCityId).append(" ")
                            .append(fragment.cityId).append(" ")
                            .append(fragment.degreeId).append(" ")
                            .append(fragment.cityName).append(" ")
                            .append(fragment.sazmanCode).append(" ")
                            .append(fragment.binding.bankCodeInput.getText().toString()).append(" ")
                            .append(fragment.binding.whatsappInput.getText().toString()).append(" ")
                            .append(fragment.degreeName).append(" ");

                    Log.d("test995", builder.toString());

                    // Computed first because the request takes the text "man" or "woman", not a
                    // boolean.
                    boolean isMale = fragment.binding.maleRadio.isChecked();
                    // Showing progress and hiding the button stops a second submit while this
                    // request runs. This method never restores them. DoctorEditCallback is built
                    // with the fragment, which gives it access to these views.
                    fragment.binding.submitProgress.setVisibility(View.VISIBLE);
                    fragment.binding.submitButton.setVisibility(View.GONE);

                    // The edit identifies the doctor by the value under "id" in the "shared_pref"
                    // preferences, or an empty string if none is stored. It sends address and
                    // college but not the organisation code, academic history or supervision
                    // inputs that registration sends. enqueue returns at once, and the response
                    // goes to DoctorEditCallback.
                    ApiClient.getInstance().createService().doctorEdit(
                            "API_KEY_PLACEHOLDER",
                            fragment.getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("id", ""),
                            fragment.binding.nameInput.getText().toString(),
                            fragment.binding.nationalCodeInput.getText().toString(),
                            fragment.expertId,
                            fragment.selectedCityId,
                            isMale ? "man" : "woman",
                            fragment.cityId,
                            fragment.degreeId,
                            fragment.cityName,
                            fragment.sazmanCode,
                            fragment.binding.bankCodeInput.getText().toString(),
                            fragment.binding.whatsappInput.getText().toString(),
                            fragment.degreeName,
                            fragment.binding.addressInput.getText().toString(),
                            fragment.binding.collegeInput.getText().toString()
                    ).enqueue(new DoctorEditCallback(fragment));

                } else {
                    // ── REGISTER PATH (new doctor) ──
                    boolean isMale = fragment.binding.maleRadio.isChecked();
                    // Here the progress swap comes before the log line, unlike the edit path. Both
                    // finish before the request is queued, so the form looks the same when the
                    // call starts.
                    fragment.binding.submitProgress.setVisibility(View.VISIBLE);
                    fragment.binding.submitButton.setVisibility(View.GONE);

                    StringBuilder builder = new StringBuilder();
                    builder.append("sertOnClickSubmit: ")
                            .append(fragment.getArguments().getString("phone")).append(" ")
                            .append(fragment.binding.nameInput.getText().toString()).append(" ")
                            .append(fragment.binding.nationalCodeInput.getText().toString()).append(" ")
                            .append(fragment.expertId).append(" ")
                            .append(fragment.selectedCityId).append(" ")
                            .append(fragment.cityId).append(" ")
                            .append(fragment.degreeId).append(" ")
                            .append(fragment.cityName).append(" ")
                            .append(fragment.sazmanCode).append(" ")
                            .append(fragment.binding.bankCodeInput.getText().toString()).append(" ")
                            .append(fragment.binding.whatsappInput.getText().toString()).append(" ");

                    Log.d("test445", builder.toString());

                    // Registration sends the fixed role "doctor" and the phone from the fragment
                    // arguments instead of a stored id. It also sends three inputs that no check
                    // above covers, so they can go out empty. DoctorRegisterCallback, built with
                    // the fragment, receives the result.
                    ApiClient.getInstance().createService().register(
                            "API_KEY_PLACEHOLDER",
                            "doctor",
                            fragment.getArguments().getString("phone"),
                            fragment.binding.nameInput.getText().toString(),
                            fragment.binding.nationalCodeInput.getText().toString(),
                            fragment.expertId,
                            fragment.selectedCityId,
                            isMale ? "man" : "woman",
                            fragment.cityId,
                            fragment.degreeId,
                            fragment.cityName,
                            fragment.sazmanCode,
                            fragment.binding.bankCodeInput.getText().toString(),
                            fragment.binding.whatsappInput.getText().toString(),
                            fragment.degreeName,
                            fragment.binding.addressInput.getText().toString(),
                            fragment.binding.collegeInput.getText().toString(),
                            fragment.binding.organizationCodeInput.getText().toString(),
                            fragment.binding.academicHistoryInput.getText().toString(),
                            fragment.binding.supervisionInput.getText().toString()
                    ).enqueue(new DoctorRegisterCallback(fragment));
                }

            } else {
                // Invalid Sheba length
                fragment.binding.bankCodeInput.setBackgroundResource(R.drawable.bg_red1);
                // Only the bank field turns red here. The progress indicator and the submit button
                // are left as they were, so the user can correct the value and click again.
                fragment.showErrorMessage(3, "شماره شبا باید 24 رقم باشد");
            }
        }
    }
}
