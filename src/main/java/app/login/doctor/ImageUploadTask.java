package app.login.doctor;

import app.api.ApiClient;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

/**
 * Uploads the user's picked photo (fragment.imageUri) off the main thread: hides the photo and
 * shows its progress, then sends it to upload_photo; UserPhotoUploadCallback keeps the returned url.
 */
public final class ImageUploadTask implements Runnable {

    public final LoginRegisterUserFragment fragment;

    public ImageUploadTask(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.requireActivity().runOnUiThread(new UserProgressRunnable(fragment));
            ApiClient.getInstance().createService().uploadPhoto(LoginRegisterDoctorFragment.createUploadParams(),
                    LoginRegisterDoctorFragment.createImagePart(fragment.requireContext(), fragment.imageUri))
                    .enqueue(new UserPhotoUploadCallback(fragment));
        } catch (Exception e) {
            fragment.requireActivity().runOnUiThread(new UserErrorToastRunnable(fragment));
            fragment.requireActivity().runOnUiThread(new UserPhotoVisibilityRunnable(this));
        }
    }
}
