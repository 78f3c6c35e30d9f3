package app.login.doctor;

import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import app.model.DoctorRegistration;
import app.util.text.StringHelper;

import com.calmelin.moshaverino.R;
import com.bumptech.glide.Glide;

import retrofit2.Response;

/**
 * Applies a loaded profile to the user form; does nothing once the binding is null.
 */
public final class UserProfileApplyRunnable implements Runnable {

    public final UserProfileCallback owner;
    public final Response<DoctorRegistration> response;

    public UserProfileApplyRunnable(UserProfileCallback owner, Response<DoctorRegistration> response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // Fill the form with the loaded profile.
        if (owner.fragment.binding != null) {
            // registerProgress is hidden for both outcomes before branching.
            owner.fragment.binding.registerProgress.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                // Enable the forgot button and show the full name and natural code.
                owner.fragment.binding.submitButton.setEnabled(true);
                owner.fragment.binding.nameInput.setText(response.body().getFullName());
                owner.fragment.binding.nationalCodeInput.setText(response.body().getNaturalCode());
                // Set the city and degree of the user.
                owner.fragment.cityIndex = response.body().getCity();
                // The indexes keep the values from getCity and getEducation, while the buttons
                // show the matching names.
                owner.fragment.degreeIndex = response.body().getEducation();
                owner.fragment.binding.selectCityButton.setText(response.body().getCityName());
                owner.fragment.binding.selectDegreeButton.setText(response.body().getEducationName());
                // Masking uiMode keeps only the night bits: UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or
                // UI_MODE_NIGHT_UNDEFINED.
                int currentNightMode = StringHelper.getUserConfiguration(owner.fragment).uiMode & Configuration.UI_MODE_NIGHT_MASK;
                int background;
                // Only UI_MODE_NIGHT_YES picks bg_green2; NO and UNDEFINED both fall back to
                // bg_green1.
                if (!(currentNightMode == Configuration.UI_MODE_NIGHT_NO) && currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                    background = R.drawable.bg_green2;
                } else {
                    background = R.drawable.bg_green1;
                }

                // Set the background of both buttons based on the night mode.
                owner.fragment.binding.selectDegreeButton.setBackgroundResource(background);
                owner.fragment.binding.selectCityButton.setBackgroundResource(background);

                // Any gender other than "man", including a different case, checks femaleRadio.
                RadioButton radioButton = response.body().getGender().equals("man") ? owner.fragment.binding.maleRadio : owner.fragment.binding.femaleRadio;
                radioButton.setChecked(true);
                // Keep the photo value of the profile.
                owner.fragment.userId = response.body().getPhotoString();
                // Set the user photo unless it is the default one.
                Log.d("getttt", StringHelper.newBuilderWith("onResponse: ").append(response.body().getPhoto()).toString());
                // For the default photo URL, profileImage keeps its padding and current content;
                // padding is cleared only when another photo loads.
                if (!response.body().getPhoto().equals("https://server.example/api/photo/0")) {
                    owner.fragment.binding.profileImage.setPadding(0, 0, 0, 0);
                    // Use Glide to load the user photo into the image view.
                    Glide.with(owner.fragment.requireContext()).load(response.body().getPhoto()).into(owner.fragment.binding.profileImage);
                }

                // Set the visibility and enabled status of the forgot button.
                owner.fragment.binding.submitButton.setAlpha(1.0f);
                owner.fragment.binding.submitButton.setEnabled(true);

                // Set the visibility of the scroll view.
                owner.fragment.binding.scrollView.setVisibility(View.VISIBLE);
            } else {
                // Show an error message if the response is not successful.
                owner.fragment.binding.errorState.contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
