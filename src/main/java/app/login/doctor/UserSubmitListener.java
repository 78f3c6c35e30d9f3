package app.login.doctor;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiClient;
import app.model.Order;
import app.util.text.StringHelper;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;
import com.calmelin.moshaverino.R;

import h.d_2;

/**
 * Validates the user form and marks each empty field red. Only when every field passes does it
 * send either an edit or a register request.
 */
public final class UserSubmitListener implements View.OnClickListener {
    public final LoginRegisterUserFragment fragment;

    public UserSubmitListener(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every field is checked even after one fails, so all the bad fields are highlighted in a
        // single pass.
        boolean isValid = true;

        if (StringHelper.isEmptyText(fragment.binding.firstInput)) {
            fragment.binding.firstInput.setBackgroundResource(R.drawable.bg_red1);
            isValid = false;
        } else {
            // uiMode & 0x30 keeps the night-mode bits: 0x10 is day and 0x20 is night. The
            // condition reduces to flags == 32, so day and undefined (0) both get the light
            // background.
            long flags = StringHelper.getUserConfiguration(fragment).uiMode & 0x30;
            boolean isNightMode = (flags != 16L && flags == 32L);
            if (isNightMode) {
                fragment.binding.firstInput.setBackgroundResource(R.drawable.bg_black1);
            } else {
                fragment.binding.firstInput.setBackgroundResource(R.drawable.bg_white2);
            }
        }
        if (StringHelper.isEmptyText(fragment.binding.secondInput)) {
            fragment.binding.secondInput.setBackgroundResource(R.drawable.bg_red1);
            isValid = false;
        } else {
            long flags = StringHelper.getUserConfiguration(fragment).uiMode & 0x30;
            boolean isNightMode = (flags != 16L && flags == 32L);
            if (isNightMode) {
                fragment.binding.secondInput.setBackgroundResource(R.drawable.bg_black1);
            } else {
                fragment.binding.secondInput.setBackgroundResource(R.drawable.bg_white2);
            }
        }
        // A selection of 0 counts as nothing chosen; any nonzero value passes. Passing selectors
        // turn green instead of going back to the neutral background.
        if (fragment.firstSelection == 0) {
            fragment.binding.firstSelector.setBackgroundResource(R.drawable.bg_red1);
            isValid = false;
        } else {
            long flags = StringHelper.getUserConfiguration(fragment).uiMode & 0x30;
            boolean isNightMode = (flags != 16L && flags == 32L);
            if (isNightMode) {
                fragment.binding.firstSelector.setBackgroundResource(R.drawable.bg_green2);
            } else {
                fragment.binding.firstSelector.setBackgroundResource(R.drawable.bg_green1);
            }
        }
        if (fragment.secondSelection == 0) {
            fragment.binding.secondSelector.setBackgroundResource(R.drawable.bg_red1);
            isValid = false;
        } else {
            long flags = StringHelper.getUserConfiguration(fragment).uiMode & 0x30;
            boolean isNightMode = (flags != 16L && flags == 32L);
            if (isNightMode) {
                fragment.binding.secondSelector.setBackgroundResource(R.drawable.bg_green2);
            } else {
                fragment.binding.secondSelector.setBackgroundResource(R.drawable.bg_green1);
            }
        }
        // Gender is required: at least one of the two radio buttons must be checked.
        if (!fragment.binding.radioMan.isChecked() && !fragment.binding.radioWoman.isChecked()) {
            fragment.binding.genderGroup.setBackgroundResource(R.drawable.bg_red1);
            isValid = false;
        } else {
            long flags = StringHelper.getUserConfiguration(fragment).uiMode & 0x30;
            boolean isNightMode = (flags != 16L && flags == 32L);
            if (isNightMode) {
                fragment.binding.genderGroup.setBackgroundResource(R.drawable.bg_black1);
            } else {
                fragment.binding.genderGroup.setBackgroundResource(R.drawable.bg_white2);
            }
        }
        // isValid is tested twice; this message appears only when some field failed.
        if (!isValid) {
            String msg = "لطفا فیلد های مورد نظر را کامل کنید";
            b.p.v.c_2.z(msg, fragment.o());
        }
        if (isValid) {
            // Hide the keyboard from both text inputs before the request starts.
            InputMethodManager imm = (InputMethodManager) fragment.o().getSystemService("input_method");
            imm.hideSoftInputFromWindow(fragment.binding.firstInput.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(fragment.binding.secondInput.getWindowToken(), 0);
            String apiKey = "YOUR_API_KEY";
            String sex;
            // The is_edit flag read from fragment.h chooses between editing the user with the
            // stored id and registering a new user with the phone argument.
            if (fragment.h.getBoolean("is_edit")) {
                StringBuilder logBuilder = StringHelper.newBuilderWith("sertOnClickSubmit: ");
                logBuilder.append(fragment.h.getString("phone")).append(" ");
                logBuilder.append(fragment.binding.firstInput.getText().toString()).append(" ");
                logBuilder.append(fragment.o().getSharedPreferences("shared_pref", 0).getString("id", "")).append(" ");
                StringHelper.appendText(fragment.binding.secondInput, logBuilder, " ");
                logBuilder.append(fragment.firstSelection).append(" ").append(fragment.secondSelection).append(" ");
                Log.d("test995", logBuilder.toString());
                boolean isMale = fragment.binding.radioMan.isChecked();
                // Anything other than radioMan maps to woman. Validation above guarantees that one
                // of the two buttons is checked.
                sex = isMale ? "man" : "woman";
                // Progress replaces the submit button, so the form cannot be sent again while the
                // call runs.
                fragment.binding.progressBar.setVisibility(View.VISIBLE);
                fragment.binding.submitButton.setVisibility(View.GONE);
                // The edit request sends the id stored in shared_pref, or an empty string if none
                // is stored.
                d_2<Order> call = ApiClient.getInstance().createService().editUser(apiKey,
                        fragment.o().getSharedPreferences("shared_pref", 0).getString("id", ""),
                        fragment.binding.firstInput.getText().toString(),
                        fragment.binding.secondInput.getText().toString(),
                        fragment.firstSelection,
                        fragment.secondSelection,
                        sex,
                        fragment.attachment);
                // Edit responses go to UserRegisterCallback; register responses go to
                // UserLoginCallback below.
                call.w(new UserRegisterCallback(fragment));
            } else {
                boolean isMale2 = fragment.binding.radioMan.isChecked();
                sex = isMale2 ? "man" : "woman";
                fragment.binding.progressBar.setVisibility(View.VISIBLE);
                fragment.binding.submitButton.setVisibility(View.GONE);
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("sertOnClickSubmit: ");
                logBuilder.append(fragment.h.getString("phone")).append(" ");
                StringHelper.appendText(fragment.binding.firstInput, logBuilder, " ");
                StringHelper.appendText(fragment.binding.secondInput, logBuilder, " ");
                logBuilder.append(fragment.firstSelection).append(" ").append(fragment.secondSelection).append(" ");
                logBuilder.append(fragment.attachment).append(" ");
                Log.d("test445", logBuilder.toString());
                // Registration always uses role norm. The trailing empty strings fill request
                // parameters that this form does not collect.
                String role = "norm";
                d_2<Order> call = ApiClient.getInstance().createService().registerUser(apiKey,
                        role,
                        fragment.h.getString("phone"),
                        fragment.binding.firstInput.getText().toString(),
                        fragment.binding.secondInput.getText().toString(),
                        fragment.firstSelection,
                        fragment.secondSelection,
                        sex,
                        fragment.attachment,
                        "", "", "", "", "", "", "", "", "", "", "");
                call.w(new UserLoginCallback(fragment));
            }
        }
    }
}
