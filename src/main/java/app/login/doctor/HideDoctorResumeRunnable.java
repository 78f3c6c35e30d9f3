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
        // Shows resumeProgress in place of resumeImage. This touches views, so it must run on the
        // main thread.
        this.fragment.binding.resumeImage.setVisibility(View.GONE);
        this.fragment.binding.resumeProgress.setVisibility(View.VISIBLE);
    }
}
