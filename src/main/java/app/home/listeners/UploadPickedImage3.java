package app.home.listeners;

import app.api.ApiClient;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

import okhttp3.MultipartBody;

/**
 * Runs on a worker thread: uploads nationalCardUri, the national-card image (request 4, img_national_card);
 * its URL lands in phoneNumber, sent as natural_photo.
 * Once the file is read, the image is hidden behind its progress; ImageUploadCallbackC handles the reply.
 */
public final class UploadPickedImage3 implements Runnable {
    public final HomeSendAgencyFragment fragment;

    public UploadPickedImage3(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void run() {
        try {
            MultipartBody.Part image = LoginRegisterDoctorFragment.createImagePart(fragment.requireContext(), fragment.nationalCardUri);
            fragment.requireActivity().runOnUiThread(new HideLoadingRunnableB(fragment));
            ApiClient.getInstance().createService().uploadPhoto(HomeSendAgencyFragment.createUploadParams(), image)
                    .enqueue(new ImageUploadCallbackC(fragment));
        } catch (Exception e) {
            e.printStackTrace();
            fragment.requireActivity().runOnUiThread(new ErrorToastRunnable(fragment));
        }
    }
}
