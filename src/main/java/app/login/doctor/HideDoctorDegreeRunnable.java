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
        // Shows degreeProgress in place of degreeImage. This touches views, so it must run on
        // the main thread.
        this.fragment.binding.degreeImage.setVisibility(View.GONE);
        this.fragment.binding.degreeProgress.setVisibility(View.VISIBLE);
    }
}
