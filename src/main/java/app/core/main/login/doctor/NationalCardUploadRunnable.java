/*
 * Runs the national-card upload for LoginRegisterDoctorFragment. run posts a hiding runnable to
 * the UI thread, builds the multipart request from nationalCardUri and enqueues it with a
 * DoctorNationalCardUploadCallback. Request outcomes come back through that callback. The catch
 * handles only exceptions raised while preparing or enqueueing the request.
 */
package app.core.main.login.doctor;

import app.api.ApiClient;
import app.login.doctor.ShowDoctorNationalCardOnFailureRunnable;
import app.login.doctor.DoctorNationalCardErrorToastRunnable;
import app.login.doctor.DoctorNationalCardUploadCallback;
import app.login.doctor.HideDoctorNationalCardRunnable;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Uploads the image picked from img_national_card (request 4, nationalCardUri) off the main thread;
 * DoctorNationalCardUploadCallback keeps the returned url in sazmanCode (sent as natural_photo).
 */
public final class NationalCardUploadRunnable implements Runnable {

    public final LoginRegisterDoctorFragment fragment;

    public NationalCardUploadRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The callback is created outside the try so the failure runnable in the catch receives
        // the same instance.
        DoctorNationalCardUploadCallback callback = new DoctorNationalCardUploadCallback(fragment);
        try {
            fragment.requireActivity().runOnUiThread(new HideDoctorNationalCardRunnable(fragment));
            ApiClient.getInstance().createService().uploadPhoto(LoginRegisterDoctorFragment.createUploadParams(),
                    LoginRegisterDoctorFragment.createImagePart(fragment.requireContext(), fragment.nationalCardUri))
                    .enqueue(callback);
        } catch (Exception e) {
            // Both runnables are queued in order, so the error toast shows before the restore
            // step.
            fragment.requireActivity().runOnUiThread(new DoctorNationalCardErrorToastRunnable(fragment));
            fragment.requireActivity().runOnUiThread(new ShowDoctorNationalCardOnFailureRunnable(callback));
        }
    }
}
