package app.core.main.login.doctor;

import app.api.ApiClient;
import app.login.doctor.DoctorErrorToastRunnable2;
import app.login.doctor.HideImageProgressTask;
import app.login.doctor.RegisterDoctorResultRunnable;
import app.login.doctor.UploadSecondImageCallback;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Uploads the resume image picked from img_resume (request 2, nationalCardUri) off the main thread;
 * UploadSecondImageCallback keeps the returned url in degreeId (sent as rezome_photo).
 */
public final class ResumeUploadRunnable implements Runnable {

    public final LoginRegisterDoctorFragment fragment;

    public ResumeUploadRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        UploadSecondImageCallback callback = new UploadSecondImageCallback(fragment);
        try {
            fragment.requireActivity().runOnUiThread(new RegisterDoctorResultRunnable(fragment));
            ApiClient.getInstance().createService().uploadPhoto(LoginRegisterDoctorFragment.createUploadParams(),
                    LoginRegisterDoctorFragment.createImagePart(fragment.requireContext(), fragment.nationalCardUri))
                    .enqueue(callback);
        } catch (Exception e) {
            fragment.requireActivity().runOnUiThread(new DoctorErrorToastRunnable2(fragment));
            fragment.requireActivity().runOnUiThread(new HideImageProgressTask(callback));
        }
    }
}
