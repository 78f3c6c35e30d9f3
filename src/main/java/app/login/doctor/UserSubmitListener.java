/*
 * Validates and submits the user registration form. Name, national code, city, degree and gender
 * are checked in turn. A failing field gets a red background and clears isValid; a passing field
 * gets a background that matches day or night mode, so every field's look is refreshed on each
 * tap. If anything fails, one toast is shown. Otherwise the keyboard is hidden, the submit button
 * is swapped for a progress indicator, and an edit or register call is enqueued, whose reply goes
 * to UserEditCallback or UserRegisterCallback.
 */
package app.login.doctor;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiClient;
import app.model.Order;
import app.util.text.StringHelper;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;
import com.calmelin.moshaverino.R;
import app.utils.ToastUtil;
import retrofit2.Call;


public final class UserSubmitListener implements View.OnClickListener {
    public final LoginRegisterUserFragment fragment;

    public UserSubmitListener(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts true and is only ever cleared, so all five checks run and mark their fields even
        // after the first failure.
        boolean isValid = true;

        if (StringHelper.isEmptyText(fragment.binding.nameInput)) {
            fragment.binding.nameInput.setBackgroundResource(R.drawable.bg_red1);
            isValid = false;
        } else {
            // The night-mode bits of uiMode: NIGHT_NO is day and NIGHT_YES is night. The
            // condition reduces to flags == NIGHT_YES, so day and undefined (0) both get the light
            // background.
            long flags = StringHelper.getUserConfiguration(fragment).uiMode & Configuration.UI_MODE_NIGHT_MASK;
            boolean isNightMode = (flags != Configuration.UI_MODE_NIGHT_NO && flags == Configuration.UI_MODE_NIGHT_YES);
            if (isNightMode) {
                fragment.binding.nameInput.setBackgroundResource(R.drawable.bg_black1);
            } else {
                fragment.binding.nameInput.setBackgroundResource(R.drawable.bg_white2);
            }
        }
        if (StringHelper.isEmptyText(fragment.binding.nationalCodeInput)) {
            fragment.binding.nationalCodeInput.setBackgroundResource(R.drawable.bg_red1);
            isValid = false;
        } else {
            // This repeats the night-mode test used for the name field, recomputed from the
            // fragment's current configuration.
            long flags = StringHelper.getUserConfiguration(fragment).uiMode & Configuration.UI_MODE_NIGHT_MASK;
            boolean isNightMode = (flags != Configuration.UI_MODE_NIGHT_NO && flags == Configuration.UI_MODE_NIGHT_YES);
            if (isNightMode) {
                fragment.binding.nationalCodeInput.setBackgroundResource(R.drawable.bg_black1);
            } else {
                fragment.binding.nationalCodeInput.setBackgroundResource(R.drawable.bg_white2);
            }
        }
        // A cityIndex of 0 means no city has been picked and any nonzero index passes; a chosen
        // city turns the button green rather than giving it the neutral input background.
        if (fragment.cityIndex == 0) {
            fragment.binding.selectCityButton.setBackgroundResource(R.drawable.bg_red1);
            isValid = false;
        } else {
            long flags = StringHelper.getUserConfiguration(fragment).uiMode & Configuration.UI_MODE_NIGHT_MASK;
            boolean isNightMode = (flags != Configuration.UI_MODE_NIGHT_NO && flags == Configuration.UI_MODE_NIGHT_YES);
            if (isNightMode) {
                fragment.binding.selectCityButton.setBackgroundResource(R.drawable.bg_green2);
            } else {
                fragment.binding.selectCityButton.setBackgroundResource(R.drawable.bg_green1);
            }
        }
        // degreeIndex follows the same rule: 0 is unselected, and a selection turns the button
        // green (bg_green2 at night, bg_green1 by day).
        if (fragment.degreeIndex == 0) {
            fragment.binding.selectDegreeButton.setBackgroundResource(R.drawable.bg_red1);
            isValid = false;
        } else {
            long flags = StringHelper.getUserConfiguration(fragment).uiMode & Configuration.UI_MODE_NIGHT_MASK;
            boolean isNightMode = (flags != Configuration.UI_MODE_NIGHT_NO && flags == Configuration.UI_MODE_NIGHT_YES);
            if (isNightMode) {
                fragment.binding.selectDegreeButton.setBackgroundResource(R.drawable.bg_green2);
            } else {
                fragment.binding.selectDegreeButton.setBackgroundResource(R.drawable.bg_green1);
            }
        }
        // Gender passes if either radio is checked; with neither checked, the whole group is
        // outlined in red.
        if (!fragment.binding.maleRadio.isChecked() && !fragment.binding.femaleRadio.isChecked()) {
            fragment.binding.genderGroup.setBackgroundResource(R.drawable.bg_red1);
            isValid = false;
        } else {
            long flags = StringHelper.getUserConfiguration(fragment).uiMode & Configuration.UI_MODE_NIGHT_MASK;
            boolean isNightMode = (flags != Configuration.UI_MODE_NIGHT_NO && flags == Configuration.UI_MODE_NIGHT_YES);
            if (isNightMode) {
                fragment.binding.genderGroup.setBackgroundResource(R.drawable.bg_black1);
            } else {
                fragment.binding.genderGroup.setBackgroundResource(R.drawable.bg_white2);
            }
        }
        // One toast covers every failure, and the red backgrounds show which fields are missing.
        if (!isValid) {
            String msg = "لطفا فیلد های مورد نظر را کامل کنید";
            ToastUtil.showToast(msg, fragment.getContext());
        }
        // Reached with isValid true only when all five checks passed.
        if (isValid) {
            // The keyboard is hidden for both text inputs, each using its own window token; flag 0
            // requests no special hide behaviour.
            InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService("input_method");
            imm.hideSoftInputFromWindow(fragment.binding.nameInput.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(fragment.binding.nationalCodeInput.getWindowToken(), 0);
            // The same key string is the first argument of both the edit call and the register
            // call.
            String apiKey = "YOUR_API_KEY";
            String sex;
            // The is_edit flag read from getArguments() chooses between editing the user with the
            // stored id and registering a new user with the phone argument.
            if (fragment.getArguments().getBoolean("is_edit")) {
                // This builds a debug log only (phone, name, stored id, national code, city and
                // degree) and has no effect on the request.
                StringBuilder logBuilder = StringHelper.newBuilderWith("sertOnClickSubmit: ");
                logBuilder.append(fragment.getArguments().getString("phone")).append(" ");
                logBuilder.append(fragment.binding.nameInput.getText().toString()).append(" ");
                logBuilder.append(fragment.getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("id", "")).append(" ");
                StringHelper.appendText(fragment.binding.nationalCodeInput, logBuilder, " ");
                logBuilder.append(fragment.cityIndex).append(" ").append(fragment.degreeIndex).append(" ");
                Log.d("test995", logBuilder.toString());
                // sex is "man" when the male radio is checked and "woman" otherwise; the gender
                // check above guarantees one of the two radios is checked.
                boolean isMale = fragment.binding.maleRadio.isChecked();
                sex = isMale ? "man" : "woman";
                // The progress indicator replaces the submit button, so the button cannot be
                // tapped again while the call is pending; nothing in this listener swaps them
                // back.
                fragment.binding.submitProgress.setVisibility(View.VISIBLE);
                fragment.binding.submitButton.setVisibility(View.GONE);
                // The edit call identifies the user by the id stored in shared_pref (empty string
                // if absent) and also passes fragment.userId as the last argument.
                Call<Order> call = ApiClient.getInstance().createService().normEdit(apiKey,
                        fragment.getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("id", ""),
                        fragment.binding.nameInput.getText().toString(),
                        fragment.binding.nationalCodeInput.getText().toString(),
                        fragment.cityIndex,
                        fragment.degreeIndex,
                        sex,
                        fragment.userId);
                // Edit responses go to UserEditCallback; register responses go to
                // UserRegisterCallback below.
                call.enqueue(new UserEditCallback(fragment));
            } else {
                // The register path uses the same sex mapping and button swap, but logs under a
                // different tag and includes userId in the log.
                boolean isMale = fragment.binding.maleRadio.isChecked();
                sex = isMale ? "man" : "woman";
                fragment.binding.submitProgress.setVisibility(View.VISIBLE);
                fragment.binding.submitButton.setVisibility(View.GONE);
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("sertOnClickSubmit: ");
                logBuilder.append(fragment.getArguments().getString("phone")).append(" ");
                StringHelper.appendText(fragment.binding.nameInput, logBuilder, " ");
                StringHelper.appendText(fragment.binding.nationalCodeInput, logBuilder, " ");
                logBuilder.append(fragment.cityIndex).append(" ").append(fragment.degreeIndex).append(" ");
                logBuilder.append(fragment.userId).append(" ");
                Log.d("test445", logBuilder.toString());
                // role "norm" is sent as the second register argument. The eleven trailing empty
                // strings fill register parameters that this form does not collect.
                String role = "norm";
                Call<Order> call = ApiClient.getInstance().createService().register(apiKey,
                        role,
                        fragment.getArguments().getString("phone"),
                        fragment.binding.nameInput.getText().toString(),
                        fragment.binding.nationalCodeInput.getText().toString(),
                        fragment.cityIndex,
                        fragment.degreeIndex,
                        sex,
                        fragment.userId,
                        "", "", "", "", "", "", "", "", "", "", "");
                // enqueue runs the request asynchronously, so onClick returns at once with the
                // progress indicator still showing.
                call.enqueue(new UserRegisterCallback(fragment));
            }
        }
    }
}
