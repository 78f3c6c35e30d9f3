/*
 * Runnable built from a ProfileCallback and the Retrofit response it received; when run, it writes
 * that response into the form of the callback's outer fragment. It does nothing unless
 * outer.binding is non-null, hides registerProgress, and then either copies the profile into the
 * text fields, selection buttons, gender radio and four images and reveals scrollView, or shows
 * the error state. Besides the views, it also sets the outer fragment's expertId, selectedCityId,
 * degreeName, cityId, cityName, sazmanCode and degreeId fields.
 */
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

public final class DoctorProfileFillRunnable implements Runnable {

    /**
     * Supplies outer, the fragment whose binding and fields are written.
     */
    public final LoginRegisterDoctorFragment.ProfileCallback callbackOwner;

    /**
     * The response to render; its body is read only when isSuccessful() is true.
     */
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
        // A null binding skips the whole update, so nothing is written when the fragment has no
        // view binding.
        if (binding != null) {
            callback.outer.binding.registerProgress.setVisibility(View.GONE);
            // registerProgress is hidden on both outcomes. response.isSuccessful() then chooses
            // between filling the form and showing errorLayout.
            if (response.isSuccessful()) {
                callback.outer.binding.submitButton.setEnabled(true);
                callback.outer.binding.whatsappInput.setText(response.body().getWhatsappPhone());
                callback.outer.binding.bankCodeInput.setText(response.body().getShaba());
                callback.outer.binding.nameInput.setText(response.body().getFullName());
                callback.outer.binding.academicHistoryInput.setText(response.body().getHonors());
                callback.outer.binding.organizationCodeInput.setText(response.body().getNumberNezam());
                callback.outer.binding.supervisionInput.setText(response.body().getSuperVision());
                callback.outer.binding.nationalCodeInput.setText(response.body().getNaturalCode());
                callback.outer.binding.addressInput.setText(response.body().getAddress());
                callback.outer.binding.collegeInput.setText(response.body().getCollage());
                // The outer fields take getCity, getEducation and getCatId in exactly this
                // pairing, while the button labels below show getCityName, getEducationName and
                // getCatId.
                callback.outer.expertId = response.body().getCity();
                callback.outer.selectedCityId = response.body().getEducation();
                callback.outer.degreeName = response.body().getCatId();
                callback.outer.binding.selectCityButton.setText(response.body().getCityName());
                callback.outer.binding.selectDegreeButton.setText(response.body().getEducationName());
                callback.outer.binding.expertButton.setText(response.body().getCatId());
                // Masking keeps only the night bits of uiMode; for example 0x21 (UI_MODE_NIGHT_YES
                // with UI_MODE_TYPE_NORMAL) & 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so
                // bg_green2 is chosen.
                int uiMode = StringHelper.getDoctorConfiguration(callback.outer).uiMode & Configuration.UI_MODE_NIGHT_MASK;
                boolean nightMode = uiMode == Configuration.UI_MODE_NIGHT_YES;
                // Night mode uses the darker green background.
                int background;
                if (nightMode) {
                    background = R.drawable.bg_green2;
                } else {
                    background = R.drawable.bg_green1;
                }
                // All three selection buttons get the same drawable chosen above.
                callback.outer.binding.selectDegreeButton.setBackgroundResource(background);
                callback.outer.binding.expertButton.setBackgroundResource(background);
                callback.outer.binding.selectCityButton.setBackgroundResource(background);
                // Only the exact string "man" checks maleRadio; any other value, including a
                // different letter case, checks femaleRadio.
                RadioButton selected = response.body().getGender().equals("man")
                        ? callback.outer.binding.maleRadio
                        : callback.outer.binding.femaleRadio;
                selected.setChecked(true);
                // These three fields are set from the photo string getters whether or not the
                // matching images are loaded below.
                callback.outer.cityId = response.body().getPhotoString();
                callback.outer.cityName = response.body().getEducationCvString();
                callback.outer.sazmanCode = response.body().getNaturalPhotoString();
                // When getRezomePhoto() is "0", neither rezomePhotoString nor resumeImage is
                // updated.
                if (!response.body().getRezomePhoto().equals("0")) {
                    // degreeId keeps its earlier value when the resume photo is "0".
                    callback.outer.degreeId = response.body().getRezomePhotoString();
                    // Padding is set to zero before Glide loads the fetched image into the view.
                    callback.outer.binding.resumeImage.setPadding(0, 0, 0, 0);
                    Glide.with(callback.outer.requireContext()).load(response.body().getRezomePhoto()).into(callback.outer.binding.resumeImage);
                }
                // The other three images are skipped when their URL equals the fixed photo URL in
                // the comparison, not "0"; otherwise each gets zero padding and a Glide load, the
                // same as the resume image.
                if (!response.body().getNaturalPhoto().equals("https://media.example/api/photo/0")) {
                    callback.outer.binding.nationalCardImage.setPadding(0, 0, 0, 0);
                    Glide.with(callback.outer.requireContext()).load(response.body().getNaturalPhoto()).into(callback.outer.binding.nationalCardImage);
                }
                if (!response.body().getPhoto().equals("https://media.example/api/photo/0")) {
                    callback.outer.binding.profileImage.setPadding(0, 0, 0, 0);
                    Glide.with(callback.outer.requireContext()).load(response.body().getPhoto()).into(callback.outer.binding.profileImage);
                }
                if (!response.body().getEducationCv().equals("https://media.example/api/photo/0")) {
                    callback.outer.binding.degreeImage.setPadding(0, 0, 0, 0);
                    Glide.with(callback.outer.requireContext()).load(response.body().getEducationCv()).into(callback.outer.binding.degreeImage);
                }
                // submitButton becomes fully opaque and enabled only after every field is written,
                // and scrollView is shown last.
                callback.outer.binding.submitButton.setAlpha(1.0f);
                callback.outer.binding.submitButton.setEnabled(true);
                callback.outer.binding.scrollView.setVisibility(View.VISIBLE);
            } else {
                // On an unsuccessful response the form fields are left untouched and only the
                // error state's content layout is made visible.
                callback.outer.binding.errorState.contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
