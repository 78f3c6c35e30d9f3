package app.core.main.login.doctor;

import app.api.ApiClient;
import app.login.doctor.DoctorBannerVisibilityRunnable;
import app.login.doctor.DoctorUnexpectedErrorToast;
import app.login.doctor.DoctorUploadCallback;
import app.login.doctor.ShowLoadedStateTask;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Uploads the national card image picked from img_national_card (request 4, resumeUri) off the main thread;
 * DoctorUploadCallback keeps the returned url in sazmanCode (sent as natural_photo).
 */
public final class NationalCardUploadRunnable implements Runnable {

    public final LoginRegisterDoctorFragment fragment;

    public NationalCardUploadRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        DoctorUploadCallback callback = new DoctorUploadCallback(fragment);
        try {
            fragment.requireActivity().runOnUiThread(new ShowLoadedStateTask(fragment));
            ApiClient.getInstance().createService().uploadPhoto(LoginRegisterDoctorFragment.createUploadParams(),
                    LoginRegisterDoctorFragment.createImagePart(fragment.requireContext(), fragment.resumeUri))
                    .enqueue(callback);
        } catch (Exception e) {
            fragment.requireActivity().runOnUiThread(new DoctorUnexpectedErrorToast(fragment));
            fragment.requireActivity().runOnUiThread(new DoctorBannerVisibilityRunnable(callback));
        }
    }
}
