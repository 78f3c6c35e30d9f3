package app.login.doctor;

/**
 * After a failed degree upload: shows img_degree again and hides its progress.
 */
public final class ThirdImageHideRunnable extends PhotoOwner implements Runnable {

    public ThirdImageHideRunnable(UploadThirdImageCallback callback) {
        super(callback.fragment);
    }

    @Override
    public void run() {
        new DoctorPhotoVisibilityRunnable(this).run();
    }
}
