/*
 * Runs the profile-photo upload for LoginRegisterDoctorFragment. run swaps profileImage for
 * imageProgress on the UI thread, builds the multipart request from profileImageUri and enqueues
 * it with a DoctorProfilePhotoUploadCallback. Responses and network failures reach that callback.
 * The catch sees only exceptions thrown while preparing or enqueueing the request.
 */
package app.core.main.login.doctor;

import android.view.View;

import app.api.ApiClient;
import app.login.doctor.DoctorProfilePhotoErrorToastRunnable;
import app.login.doctor.ShowDoctorProfilePhotoOnFailureRunnable;
import app.login.doctor.DoctorProfilePhotoUploadCallback;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * Uploads the profile photo (request 1, img_profile) off the main thread; DoctorProfilePhotoUploadCallback keeps
 * the returned url in cityId (sent as photo).
 */
public final class ProfileUploadRunnable implements Runnable {

    public final LoginRegisterDoctorFragment fragment;

    public ProfileUploadRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The callback is declared before the try so the catch can pass this same instance to the
        // failure runnable.
        DoctorProfilePhotoUploadCallback callback = new DoctorProfilePhotoUploadCallback(fragment);
        try {
            // View changes are posted to the UI thread because run is executed off the main
            // thread.
            fragment.requireActivity().runOnUiThread(() -> {
                fragment.binding.profileImage.setVisibility(View.GONE);
                fragment.binding.imageProgress.setVisibility(View.VISIBLE);
            });
            ApiClient.getInstance().createService().uploadPhoto(LoginRegisterDoctorFragment.createUploadParams(),
                    LoginRegisterDoctorFragment.createImagePart(fragment.requireContext(), fragment.profileImageUri))
                    .enqueue(callback);
        } catch (Exception e) {
            // The toast runnable is posted first and runs before the failure runnable.
            fragment.requireActivity().runOnUiThread(new DoctorProfilePhotoErrorToastRunnable(fragment));
            fragment.requireActivity().runOnUiThread(new ShowDoctorProfilePhotoOnFailureRunnable(callback));
        }
    }
}
