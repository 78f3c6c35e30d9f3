package app.core.main.login.doctor;

import app.api.ApiClient;
import app.login.doctor.DoctorUnexpectedErrorRunnable;
import app.login.doctor.RegisterDoctorPanelRunnable;
import app.login.doctor.ThirdImageHideRunnable;
import app.login.doctor.UploadThirdImageCallback;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Uploads the degree certificate (request 3, img_degree) off the main thread;
 * UploadThirdImageCallback keeps the returned url in cityName (sent as education_cv).
 */
public final class DegreeUploadRunnable implements Runnable {

    public final LoginRegisterDoctorFragment fragment;

    public DegreeUploadRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        UploadThirdImageCallback callback = new UploadThirdImageCallback(fragment);
        try {
            fragment.requireActivity().runOnUiThread(new RegisterDoctorPanelRunnable(fragment));
            ApiClient.getInstance().createService().uploadPhoto(LoginRegisterDoctorFragment.createUploadParams(),
                    LoginRegisterDoctorFragment.createImagePart(fragment.requireContext(), fragment.degreeImageUri))
                    .enqueue(callback);
        } catch (Exception e) {
            fragment.requireActivity().runOnUiThread(new DoctorUnexpectedErrorRunnable(fragment));
            fragment.requireActivity().runOnUiThread(new ThirdImageHideRunnable(callback));
        }
    }
}
