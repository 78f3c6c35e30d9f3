package app.login.doctor;

import android.content.res.Configuration;
import android.view.View;
import android.widget.RadioButton;

import app.model.DoctorRegistration;
import app.ui.binding.RegisterDoctorFormBinding;
import app.util.text.StringHelper;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import com.calmelin.moshaverino.R;
import com.bumptech.glide.Glide;

/**
 * Fills the registration form from a profile response. It touches views, so it must run on the
 * main thread.
 */
public final class DoctorProfileFillRunnable implements Runnable {

    public final LoginRegisterDoctorFragment.ProfileCallback callbackOwner;

    public final retrofit2.Response<DoctorRegistration> response;

    public DoctorProfileFillRunnable(LoginRegisterDoctorFragment.ProfileCallback callbackOwner,
                                     retrofit2.Response<DoctorRegistration> response) {
        this.callbackOwner = callbackOwner;
        this.response = response;
    }

    @Override
    public final void run() {
        LoginRegisterDoctorFragment.ProfileCallback callback = this.callbackOwner;
        retrofit2.Response<DoctorRegistration> response = this.response;
        RegisterDoctorFormBinding binding = callback.outer.binding;
        // When binding is null, nothing runs, not even the error layout.
        if (binding != null) {
            callback.outer.binding.checkAnimation.setVisibility(View.GONE);
            // checkAnimation is hidden on both outcomes. response.a() then chooses between filling
            // the form and showing errorLayout.
            if (response.isSuccessful()) {
                callback.outer.binding.nextButton.setEnabled(true);
                callback.outer.binding.noteInput.setText(((DoctorRegistration) response.body()).getWhatsappPhone());
                callback.outer.binding.emailInput.setText(((DoctorRegistration) response.body()).getShaba());
                callback.outer.binding.confirmPasswordInput.setText(((DoctorRegistration) response.body()).getFullName());
                callback.outer.binding.passwordInput.setText(((DoctorRegistration) response.body()).getHonors());
                callback.outer.binding.cityInput.setText(((DoctorRegistration) response.body()).getNumberNezam());
                callback.outer.binding.zipInput.setText(((DoctorRegistration) response.body()).getSuperVision());
                callback.outer.binding.addressInput.setText(((DoctorRegistration) response.body()).getNaturalCode());
                callback.outer.binding.nameInput.setText(((DoctorRegistration) response.body()).getAddress());
                callback.outer.binding.phoneInput.setText(((DoctorRegistration) response.body()).getCollage());
                // The three ids go into fragment fields, while the matching names are written into
                // the three buttons below.
                callback.outer.expertId = ((DoctorRegistration) response.body()).getCity();
                callback.outer.selectedCityId = ((DoctorRegistration) response.body()).getEducation();
                callback.outer.degreeName = ((DoctorRegistration) response.body()).getCatId();
                callback.outer.binding.cancelButton.setText(((DoctorRegistration) response.body()).getCityName());
                callback.outer.binding.backButton.setText(((DoctorRegistration) response.body()).getEducationName());
                callback.outer.binding.confirmButton.setText(((DoctorRegistration) response.body()).getCatId());
                // Masks uiMode down to its night bits. Only UI_MODE_NIGHT_YES counts as night, so
                // UI_MODE_NIGHT_UNDEFINED gets bg_green1.
                int uiMode = StringHelper.getDoctorConfiguration(callback.outer).uiMode & Configuration.UI_MODE_NIGHT_MASK;
                boolean nightMode = uiMode == Configuration.UI_MODE_NIGHT_YES;
                // Night mode uses the darker green background.
                int background;
                if (nightMode) {
                    background = R.drawable.bg_green2;
                } else {
                    background = R.drawable.bg_green1;
                }
                // All three picker buttons get the same background.
                callback.outer.binding.backButton.setBackgroundResource(background);
                callback.outer.binding.confirmButton.setBackgroundResource(background);
                callback.outer.binding.cancelButton.setBackgroundResource(background);
                // Any value other than exactly "man" checks femaleRadio. equals is case-sensitive,
                // so "Man" also lands there.
                RadioButton selected = ((DoctorRegistration) response.body()).getGender().equals("man")
                        ? callback.outer.binding.maleRadio
                        : callback.outer.binding.femaleRadio;
                selected.setChecked(true);
                callback.outer.cityId = ((DoctorRegistration) response.body()).getPhotoString();
                callback.outer.cityName = ((DoctorRegistration) response.body()).getEducationCvString();
                callback.outer.sazmanCode = ((DoctorRegistration) response.body()).getNaturalPhotoString();
                // When getRezomePhoto() is "0", neither rezomePhotoString nor logoImage is
                // updated.
                if (!((DoctorRegistration) response.body()).getRezomePhoto().equals("0")) {
                    callback.outer.degreeId = ((DoctorRegistration) response.body()).getRezomePhotoString();
                    callback.outer.binding.logoImage.setPadding(0, 0, 0, 0);
                    Glide.with(callback.outer.requireContext()).load(((DoctorRegistration) response.body()).getRezomePhoto()).into(callback.outer.binding.logoImage);
                }
                // Each image loads only when its URL differs from the photo/0 URL. Zero padding is
                // set just before loading, so the image fills the view.
                if (!((DoctorRegistration) response.body()).getNaturalPhoto().equals("https://media.example/api/photo/0")) {
                    callback.outer.binding.bannerImage.setPadding(0, 0, 0, 0);
                    Glide.with(callback.outer.requireContext()).load(((DoctorRegistration) response.body()).getNaturalPhoto()).into(callback.outer.binding.bannerImage);
                }
                if (!((DoctorRegistration) response.body()).getPhoto().equals("https://media.example/api/photo/0")) {
                    callback.outer.binding.thumbnailImage.setPadding(0, 0, 0, 0);
                    Glide.with(callback.outer.requireContext()).load(((DoctorRegistration) response.body()).getPhoto()).into(callback.outer.binding.thumbnailImage);
                }
                if (!((DoctorRegistration) response.body()).getEducationCv().equals("https://media.example/api/photo/0")) {
                    callback.outer.binding.avatarImage.setPadding(0, 0, 0, 0);
                    Glide.with(callback.outer.requireContext()).load(((DoctorRegistration) response.body()).getEducationCv()).into(callback.outer.binding.avatarImage);
                }
                // nextButton becomes fully opaque and enabled only after every field is written,
                // and scrollView is shown last.
                callback.outer.binding.nextButton.setAlpha(1.0f);
                callback.outer.binding.nextButton.setEnabled(true);
                callback.outer.binding.scrollView.setVisibility(View.VISIBLE);
            } else {
                // No field or fragment value is written here. Only the toolbar's errorLayout
                // appears.
                callback.outer.binding.toolbar.contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
