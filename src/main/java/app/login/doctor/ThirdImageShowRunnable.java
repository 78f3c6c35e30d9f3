package app.login.doctor;

/**
 * Shows the uploaded degree image (degreeImageUri) in img_degree.
 */
public final class ThirdImageShowRunnable extends PhotoOwner implements Runnable {

    public ThirdImageShowRunnable(UploadThirdImageCallback callback) {
        super(callback.fragment);
    }

    @Override
    public void run() {
        new DoctorPhotoLoadRunnable(this).run();
    }
}
