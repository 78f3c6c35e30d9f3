/*
 * Shows a fixed Persian error toast in the doctor fragment's context when run. It holds only the
 * fragment and does nothing until run() is called.
 */
package app.login.doctor;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import app.utils.ToastUtil;

public final class DoctorResumeErrorToastRunnable implements Runnable {
    public final LoginRegisterDoctorFragment fragment;

    public DoctorResumeErrorToastRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ToastUtil.showToast("خطایی غیر منتظره پیش آمد", fragment.getContext());
    }
}
