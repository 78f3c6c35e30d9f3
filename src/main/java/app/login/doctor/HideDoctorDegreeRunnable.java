package app.login.doctor;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

public final class HideDoctorDegreeRunnable implements Runnable {

    public final LoginRegisterDoctorFragment fragment;

    public HideDoctorDegreeRunnable(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Shows loadingAnimation in place of avatarImage. This touches views, so it must run on
        // the main thread.
        this.fragment.binding.avatarImage.setVisibility(View.GONE);
        this.fragment.binding.loadingAnimation.setVisibility(View.VISIBLE);
    }
}
