package app.login.doctor;

import android.content.res.Configuration;
import android.view.View;
import android.widget.RadioButton;

import app.model.DoctorRegistration;
import app.ui.binding.RegisterFormBinding2;
import app.util.text.a_2;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import com.calmelin.moshaverino.R;

/**
 * Fills the registration form from a profile response. It touches views, so it must run on the
 * main thread.
 */
public final class DoctorProfileFillRunnable implements Runnable {

    public final LoginRegisterDoctorFragment.ProfileCallback callbackOwner;

    public final h.u response;

    public DoctorProfileFillRunnable(LoginRegisterDoctorFragment.ProfileCallback callbackOwner,
                                     h.u response) {
        this.callbackOwner = callbackOwner;
        this.response = response;
    }

    @Override
    public final void run() {
        LoginRegisterDoctorFragment.ProfileCallback callback = this.callbackOwner;
        h.u response = this.response;
        RegisterFormBinding2 binding = callback.outer.binding;
        // When binding is null, nothing runs, not even the error layout.
        if (binding != null) {
            callback.outer.binding.checkAnimation.setVisibility(View.GONE);
            // checkAnimation is hidden on both outcomes. response.a() then chooses between filling
            // the form and showing errorLayout.
            if (response.a()) {
                callback.outer.binding.nextButton.setEnabled(true);
                callback.outer.binding.nameInput.setText(((DoctorRegistration) response.b).getWhatsappPhone());
                callback.outer.binding.emailInput.setText(((DoctorRegistration) response.b).getShaba());
                callback.outer.binding.confirmPasswordInput.setText(((DoctorRegistration) response.b).getFullName());
                callback.outer.binding.passwordInput.setText(((DoctorRegistration) response.b).getHonors());
                callback.outer.binding.cityInput.setText(((DoctorRegistration) response.b).getNumberNezam());
                callback.outer.binding.zipInput.setText(((DoctorRegistration) response.b).getSuperVision());
                callback.outer.binding.addressInput.setText(((DoctorRegistration) response.b).getNaturalCode());
                callback.outer.binding.addressField.setText(((DoctorRegistration) response.b).getAddress());
                callback.outer.binding.phoneInput.setText(((DoctorRegistration) response.b).getCollage());
                // The three ids go into fragment fields, while the matching names are written into
                // the three buttons below.
                callback.outer.cityId = ((DoctorRegistration) response.b).getCity();
                callback.outer.degreeId = ((DoctorRegistration) response.b).getEducation();
                callback.outer.degreeName = ((DoctorRegistration) response.b).getCatId();
                callback.outer.binding.cancelButton.setText(((DoctorRegistration) response.b).getCityName());
                callback.outer.binding.backButton.setText(((DoctorRegistration) response.b).getEducationName());
                callback.outer.binding.confirmButton.setText(((DoctorRegistration) response.b).getCatId());
                // Masks uiMode down to its night bits. Only UI_MODE_NIGHT_YES counts as night, so
                // UI_MODE_NIGHT_UNDEFINED gets bg_green1.
                int uiMode = a_2.t(callback.outer).uiMode & Configuration.UI_MODE_NIGHT_MASK;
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
                RadioButton selected = ((DoctorRegistration) response.b).getGender().equals("man")
                        ? callback.outer.binding.maleRadio
                        : callback.outer.binding.femaleRadio;
                selected.setChecked(true);
                callback.outer.photoString = ((DoctorRegistration) response.b).getPhotoString();
                callback.outer.cityName = ((DoctorRegistration) response.b).getEducationCvString();
                callback.outer.sazmanCode = ((DoctorRegistration) response.b).getNaturalPhotoString();
                // When getRezomePhoto() is "0", neither rezomePhotoString nor logoImage is
                // updated.
                if (!((DoctorRegistration) response.b).getRezomePhoto().equals("0")) {
                    callback.outer.rezomePhotoString = ((DoctorRegistration) response.b).getRezomePhotoString();
                    callback.outer.binding.logoImage.setPadding(0, 0, 0, 0);
                    c.d.a.b_2.d(callback.outer.r0()).p(((DoctorRegistration) response.b).getRezomePhoto()).D(callback.outer.binding.logoImage);
                }
                // Each image loads only when its URL differs from the photo/0 URL. Zero padding is
                // set just before loading, so the image fills the view.
                if (!((DoctorRegistration) response.b).getNaturalPhoto().equals("https://media.example/api/photo/0")) {
                    callback.outer.binding.bannerImage.setPadding(0, 0, 0, 0);
                    c.d.a.b_2.d(callback.outer.r0()).p(((DoctorRegistration) response.b).getNaturalPhoto()).D(callback.outer.binding.bannerImage);
                }
                if (!((DoctorRegistration) response.b).getPhoto().equals("https://media.example/api/photo/0")) {
                    callback.outer.binding.thumbnailImage.setPadding(0, 0, 0, 0);
                    c.d.a.b_2.d(callback.outer.r0()).p(((DoctorRegistration) response.b).getPhoto()).D(callback.outer.binding.thumbnailImage);
                }
                if (!((DoctorRegistration) response.b).getEducationCv().equals("https://media.example/api/photo/0")) {
                    callback.outer.binding.avatarImage.setPadding(0, 0, 0, 0);
                    c.d.a.b_2.d(callback.outer.r0()).p(((DoctorRegistration) response.b).getEducationCv()).D(callback.outer.binding.avatarImage);
                }
                // nextButton becomes fully opaque and enabled only after every field is written,
                // and scrollView is shown last.
                callback.outer.binding.nextButton.setAlpha(1.0f);
                callback.outer.binding.nextButton.setEnabled(true);
                callback.outer.binding.scrollView.setVisibility(View.VISIBLE);
            } else {
                // No field or fragment value is written here. Only the toolbar's errorLayout
                // appears.
                callback.outer.binding.toolbar.errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
