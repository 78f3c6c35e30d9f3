package app.login.doctor;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import app.utils.ToastUtil;

public final class DoctorDegreeErrorToastRunnable implements Runnable {

    public final LoginRegisterDoctorFragment fragment;

    public DoctorDegreeErrorToastRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Shows the same unexpected-error text as DoctorNationalCardErrorToastRunnable. Keep the two
        // messages in step.
        ToastUtil.showToast("خطایی غیر منتظره پیش آمد", this.fragment.getContext());
    }
}
