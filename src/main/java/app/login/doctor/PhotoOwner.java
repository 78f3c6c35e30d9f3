package app.login.doctor;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;

/**
 * The degree-certificate upload's owner of the doctor form: DoctorDegreeImageLoader and
 * DoctorDegreeVisibilityRunnable update img_degree of this fragment.
 */
public class PhotoOwner {

    public final LoginRegisterDoctorFragment fragment;

    public PhotoOwner(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }
}
