package app.home.listeners;

import app.api.ApiClient;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

import okhttp3.MultipartBody;

/**
 * Runs on a worker thread: uploads degreeUri, the degree image (request 3, img_degree);
 * its URL lands in nationalCode, sent as education_cv.
 * Once the file is read, the image is hidden behind its progress; DegreeUploadCallback handles the reply.
 */
public final class UploadDegreeImage implements Runnable {
    public final HomeSendAgencyFragment fragment;

    public UploadDegreeImage(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void run() {
        try {
            MultipartBody.Part image = LoginRegisterDoctorFragment.createImagePart(fragment.requireContext(), fragment.degreeUri);
            fragment.requireActivity().runOnUiThread(new HideDegreeImageRunnable(fragment));
            ApiClient.getInstance().createService().uploadPhoto(HomeSendAgencyFragment.createUploadParams(), image)
                    .enqueue(new DegreeUploadCallback(fragment));
        } catch (Exception e) {
            e.printStackTrace();
            fragment.requireActivity().runOnUiThread(new DegreeUploadErrorToastRunnable(fragment));
        }
    }
}
