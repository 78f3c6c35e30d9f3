package app.login.doctor;

/**
 * After a failed degree upload: shows img_degree again and hides its progress.
 */
public final class ShowDoctorDegreeOnFailureRunnable extends PhotoOwner implements Runnable {

    public ShowDoctorDegreeOnFailureRunnable(DoctorDegreeUploadCallback callback) {
        super(callback.fragment);
    }

    @Override
    public void run() {
        new DoctorDegreeVisibilityRunnable(this).run();
    }
}
