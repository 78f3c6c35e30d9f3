package app.home.listeners;

import app.api.ApiClient;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

import okhttp3.MultipartBody;

/**
 * Runs on a worker thread: uploads nationalCardUri, the national-card image (request 4, img_national_card);
 * its URL lands in phoneNumber, sent as natural_photo.
 * Once the file is read, the image is hidden behind its progress; NationalCardUploadCallback handles the reply.
 */
public final class UploadNationalCardImage implements Runnable {
    public final HomeSendAgencyFragment fragment;

    public UploadNationalCardImage(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void run() {
        try {
            MultipartBody.Part image = LoginRegisterDoctorFragment.createImagePart(fragment.requireContext(), fragment.nationalCardUri);
            fragment.requireActivity().runOnUiThread(new HideNationalCardImageRunnable(fragment));
            ApiClient.getInstance().createService().uploadPhoto(HomeSendAgencyFragment.createUploadParams(), image)
                    .enqueue(new NationalCardUploadCallback(fragment));
        } catch (Exception e) {
            e.printStackTrace();
            fragment.requireActivity().runOnUiThread(new NationalCardUploadErrorToastRunnable(fragment));
        }
    }
}
