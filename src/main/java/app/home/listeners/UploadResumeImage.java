package app.home.listeners;

import app.api.ApiClient;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

import okhttp3.MultipartBody;

/**
 * Runs on a worker thread: uploads resumeUri, the résumé image (request 2, img_resume);
 * its URL lands in degreeId, sent as rezome_photo.
 * Once the file is read, the image is hidden behind its progress; ResumeUploadCallback handles the reply.
 */
public final class UploadResumeImage implements Runnable {
    public final HomeSendAgencyFragment fragment;

    public UploadResumeImage(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void run() {
        try {
            MultipartBody.Part image = LoginRegisterDoctorFragment.createImagePart(fragment.requireContext(), fragment.resumeUri);
            fragment.requireActivity().runOnUiThread(new HideResumeImageRunnable(fragment));
            ApiClient.getInstance().createService().uploadPhoto(HomeSendAgencyFragment.createUploadParams(), image)
                    .enqueue(new ResumeUploadCallback(fragment));
        } catch (Exception e) {
            e.printStackTrace();
            fragment.requireActivity().runOnUiThread(new ResumeUploadErrorToastRunnable(fragment));
        }
    }
}
