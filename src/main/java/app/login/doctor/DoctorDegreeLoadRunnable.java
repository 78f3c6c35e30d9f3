package app.login.doctor;

/**
 * Shows the uploaded degree image (degreeImageUri) in img_degree.
 */
public final class DoctorDegreeLoadRunnable extends PhotoOwner implements Runnable {

    public DoctorDegreeLoadRunnable(DoctorDegreeUploadCallback callback) {
        super(callback.fragment);
    }

    @Override
    public void run() {
        new DoctorDegreeImageLoader(this).run();
    }
}
