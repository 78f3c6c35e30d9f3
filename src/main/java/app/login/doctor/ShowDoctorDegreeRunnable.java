package app.login.doctor;

/**
 * After every degree upload reply: shows img_degree again and hides its progress.
 */
public final class ShowDoctorDegreeRunnable extends PhotoOwner implements Runnable {

    public ShowDoctorDegreeRunnable(DoctorDegreeUploadCallback callback) {
        super(callback.fragment);
    }

    @Override
    public void run() {
        new DoctorDegreeVisibilityRunnable(this).run();
    }
}
