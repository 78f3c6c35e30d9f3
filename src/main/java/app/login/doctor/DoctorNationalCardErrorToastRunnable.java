package app.login.doctor;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import app.utils.ToastUtil;

public final class DoctorNationalCardErrorToastRunnable implements Runnable {

    public final LoginRegisterDoctorFragment fragment;

    public DoctorNationalCardErrorToastRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Shows the same unexpected-error text as DoctorDegreeErrorToastRunnable. Keep the two
        // messages in step.
        ToastUtil.showToast("خطایی غیر منتظره پیش آمد", this.fragment.getContext());
    }
}
