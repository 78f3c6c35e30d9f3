package app.login.doctor;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

public final class HideDoctorResumeRunnable implements Runnable {

    public final LoginRegisterDoctorFragment fragment;

    public HideDoctorResumeRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Shows spinnerAnimation in place of logoImage. This touches views, so it must run on the
        // main thread.
        this.fragment.binding.logoImage.setVisibility(View.GONE);
        this.fragment.binding.spinnerAnimation.setVisibility(View.VISIBLE);
    }
}
