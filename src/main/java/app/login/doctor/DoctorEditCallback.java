/*
 * Retrofit callback for the doctor profile edit request. A reply with status "ok" sets user_state
 * to true, stores name, city and photo in shared_pref, and navigates up. Any other reply shows
 * error 3, and a network failure shows error 2. Every branch is skipped when binding is null, so a
 * reply that arrives after the fragment's view is gone changes nothing.
 */
package app.login.doctor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import app.model.Order;
import app.ui.binding.RegisterDoctorFormBinding;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import androidx.navigation.Navigation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the edit reply. On both outcomes, with a binding present, submitProgress is
 * hidden and submitButton is shown again.
 */
public class DoctorEditCallback implements Callback<Order> {

    public final LoginRegisterDoctorFragment fragment;

    public DoctorEditCallback(LoginRegisterDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        RegisterDoctorFormBinding binding = this.fragment.binding;
        if (binding != null) {
            binding.submitProgress.setVisibility(View.GONE);
            this.fragment.binding.submitButton.setVisibility(View.VISIBLE);
            // Both checks are needed: an HTTP success whose body status is anything other than
            // "ok" still goes to the error branch.
            if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
                Context context = fragment.getContext();
                SharedPreferences shared = context != null ? context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE) : null;
                // Name and city are read from the form, not the reply. nameInput and
                // selectCityButton are the views DoctorProfileFillRunnable fills with getFullName and
                // getCityName.
                String name = this.fragment.binding.nameInput.getText().toString();
                String city = this.fragment.binding.selectCityButton.getText().toString();
                String photo = response.body().getPhoto();
                SharedPreferences.Editor editor = shared.edit();
                editor.putBoolean("user_state", true);
                editor.putString("city", city);
                editor.putString("name", name);
                editor.putString("photo", photo);
                // apply() writes asynchronously, so the values are in memory before navigateUp
                // runs but may reach disk later.
                editor.apply();
                Navigation.findNavController(this.fragment.binding.rootView).navigateUp();
            } else {
                this.fragment.showErrorMessage(3, "هیچ تغییری یافت نشد");
            }
        }
    }

    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        if (this.fragment.binding != null) {
            // Passes an empty message with code 2; the failure's text goes only to the debug log.
            this.fragment.showErrorMessage(2, "");
            this.fragment.binding.submitProgress.setVisibility(View.GONE);
            this.fragment.binding.submitButton.setVisibility(View.VISIBLE);
            Log.d("test995", "onFailure: " + t.getMessage());
        }
    }
}
