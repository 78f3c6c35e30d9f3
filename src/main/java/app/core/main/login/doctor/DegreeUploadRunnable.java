/*
 * Runs the degree-image upload for LoginRegisterDoctorFragment. run posts a hiding runnable to the
 * UI thread, builds the multipart request from degreeImageUri and enqueues it with a
 * DoctorDegreeUploadCallback. Network results arrive through that callback. The catch only sees
 * exceptions thrown while building or enqueueing the request.
 */
package app.core.main.login.doctor;

import app.api.ApiClient;
import app.login.doctor.DoctorDegreeErrorToastRunnable;
import app.login.doctor.HideDoctorDegreeRunnable;
import app.login.doctor.ShowDoctorDegreeOnFailureRunnable;
import app.login.doctor.DoctorDegreeUploadCallback;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Uploads the degree certificate (request 3, img_degree) off the main thread;
 * DoctorDegreeUploadCallback keeps the returned url in cityName (sent as education_cv).
 */
public final class DegreeUploadRunnable implements Runnable {

    public final LoginRegisterDoctorFragment fragment;

    public DegreeUploadRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The callback is made before the try so the catch can give this same callback to the
        // failure runnable.
        DoctorDegreeUploadCallback callback = new DoctorDegreeUploadCallback(fragment);
        try {
            fragment.requireActivity().runOnUiThread(new HideDoctorDegreeRunnable(fragment));
            ApiClient.getInstance().createService().uploadPhoto(LoginRegisterDoctorFragment.createUploadParams(),
                    LoginRegisterDoctorFragment.createImagePart(fragment.requireContext(), fragment.degreeImageUri))
                    .enqueue(callback);
        } catch (Exception e) {
            // runOnUiThread keeps posting order, so the toast runnable runs before the restore
            // runnable.
            fragment.requireActivity().runOnUiThread(new DoctorDegreeErrorToastRunnable(fragment));
            fragment.requireActivity().runOnUiThread(new ShowDoctorDegreeOnFailureRunnable(callback));
        }
    }
}
