/*
 * Shows a fixed unexpected-error toast through ToastUtil with the doctor fragment's context. As a
 * Runnable, it can be posted to the UI thread.
 */
package app.login.doctor;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import app.utils.ToastUtil;

/**
 * Runnable that shows an unexpected-error message.
 */
public final class DoctorProfilePhotoErrorToastRunnable implements Runnable {

    public final LoginRegisterDoctorFragment fragment;

    public DoctorProfilePhotoErrorToastRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The context is read when the runnable runs, not when it is built, so a detached fragment
     * passes null.
     */
    @Override
    public void run() {
        // Show an unexpected-error message.
        ToastUtil.showToast("خطایی غیر منتظره پیش آمد", fragment.getContext());
    }
}
