/*
 * Receives the user's profile load. A network failure shows the error layout and hides
 * registerProgress at once. Any response, successful or not, goes to UserProfileApplyRunnable
 * after a 100 ms delay, and that runnable fills the form or shows the error layout.
 */
package app.login.doctor;

import android.os.Handler;
import android.view.View;

import app.model.DoctorRegistration;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileCallback implements Callback<DoctorRegistration> {
    public final LoginRegisterUserFragment fragment;

    public UserProfileCallback(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFailure(Call<DoctorRegistration> call, Throwable t) {
        if (fragment.binding != null) {
            // Show error layout.
            fragment.binding.errorState.contentLayout.setVisibility(View.VISIBLE);
            fragment.binding.registerProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Call<DoctorRegistration> call, Response<DoctorRegistration> response) {
        // new Handler() binds to the calling thread's Looper. The binding check happens only when
        // the delayed runnable runs.
        new Handler().postDelayed(new UserProfileApplyRunnable(this, response), 100);
    }
}
