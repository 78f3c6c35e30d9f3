/*
 * Runs the resume-image upload for LoginRegisterDoctorFragment. run posts a hiding runnable to the
 * UI thread, builds the multipart request from resumeUri and enqueues it with a
 * DoctorResumeUploadCallback. Upload results come back through that callback. The catch covers
 * only exceptions thrown while building or enqueueing the request.
 */
package app.core.main.login.doctor;

import app.api.ApiClient;
import app.login.doctor.DoctorResumeErrorToastRunnable;
import app.login.doctor.ShowDoctorResumeOnFailureRunnable;
import app.login.doctor.HideDoctorResumeRunnable;
import app.login.doctor.DoctorResumeUploadCallback;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Uploads the image picked from img_resume (request 2, resumeUri) off the main thread;
 * DoctorResumeUploadCallback keeps the returned url in degreeId (sent as rezome_photo).
 */
public final class ResumeUploadRunnable implements Runnable {

    public final LoginRegisterDoctorFragment fragment;

    public ResumeUploadRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The callback is made before the try so the catch can hand this same callback to the
        // failure runnable.
        DoctorResumeUploadCallback callback = new DoctorResumeUploadCallback(fragment);
        try {
            fragment.requireActivity().runOnUiThread(new HideDoctorResumeRunnable(fragment));
            ApiClient.getInstance().createService().uploadPhoto(LoginRegisterDoctorFragment.createUploadParams(),
                    LoginRegisterDoctorFragment.createImagePart(fragment.requireContext(), fragment.resumeUri))
                    .enqueue(callback);
        } catch (Exception e) {
            // Posting order is kept, so the toast appears before the restore runnable runs.
            fragment.requireActivity().runOnUiThread(new DoctorResumeErrorToastRunnable(fragment));
            fragment.requireActivity().runOnUiThread(new ShowDoctorResumeOnFailureRunnable(callback));
        }
    }
}
