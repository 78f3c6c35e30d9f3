package app.login.doctor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.model.Order;

import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the user edit request. Both outcomes hide submitProgress and show submitButton,
 * and nothing runs once the binding is null.
 */
public class UserEditCallback implements Callback<Order> {
    public final LoginRegisterUserFragment fragment;

    public UserEditCallback(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        if (fragment.binding != null) {
            // Show error message.
            LoginRegisterUserFragment.showErrorMessage(fragment, 2, "");

            fragment.binding.submitProgress.setVisibility(View.GONE);
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
            // Log the error message.
            Log.d("test995", "onFailure: " + t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        if (fragment.binding != null) {
            // Hide the error animation and show the forgot button.
            fragment.binding.submitProgress.setVisibility(View.GONE);
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
            // Handle the response from the server.
            if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
                // Reached only for a 2xx answer with status "ok"; anything else shows error type
                // 1.
                Context context = fragment.getContext();
                SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE) : null;
                // The stored name comes from nameInput and the city from the selectCityButton text.
                String name = fragment.binding.nameInput.getText().toString();
                String city = fragment.binding.selectCityButton.getText().toString();
                String photo = response.body().getPhoto();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // apply() writes asynchronously, so navigating up right after does not wait for
                // the disk write.
                editor.putBoolean("user_state", true);
                editor.putString("city", city);
                editor.putString("name", name);
                editor.putString("photo", photo);
                editor.apply();
                // Returns to the previous destination instead of starting a new activity, unlike
                // UserRegisterCallback.
                NavController navController = Navigation.findNavController(fragment.binding.rootView);
                navController.navigateUp();
            } else {
                // Show error message.
                LoginRegisterUserFragment.showErrorMessage(fragment, 1, "");
            }
        }
    }
}
