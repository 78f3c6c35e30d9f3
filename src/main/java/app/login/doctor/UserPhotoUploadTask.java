package app.login.doctor;

import app.api.ApiClient;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

/**
 * Uploads the user's picked photo (fragment.imageUri) off the main thread: hides the photo and
 * shows its progress, then sends it to upload_photo; UserPhotoUploadCallback keeps the returned url.
 */
public final class UserPhotoUploadTask implements Runnable {

    public final LoginRegisterUserFragment fragment;

    public UserPhotoUploadTask(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.requireActivity().runOnUiThread(new HideUserPhotoRunnable(fragment));
            ApiClient.getInstance().createService().uploadPhoto(LoginRegisterDoctorFragment.createUploadParams(),
                    LoginRegisterDoctorFragment.createImagePart(fragment.requireContext(), fragment.imageUri))
                    .enqueue(new UserPhotoUploadCallback(fragment));
        } catch (Exception e) {
            fragment.requireActivity().runOnUiThread(new UserErrorToastRunnable(fragment));
            fragment.requireActivity().runOnUiThread(new ShowUserPhotoOnErrorRunnable(this));
        }
    }
}
