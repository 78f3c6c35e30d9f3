package app.login.doctor;

/**
 * After every degree upload reply: shows img_degree again and hides its progress.
 */
public final class ThirdImageRestoreRunnable extends PhotoOwner implements Runnable {

    public ThirdImageRestoreRunnable(UploadThirdImageCallback callback) {
        super(callback.fragment);
    }

    @Override
    public void run() {
        new DoctorPhotoVisibilityRunnable(this).run();
    }
}
