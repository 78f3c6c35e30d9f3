/*
 * Handles the reply to the user registration request. Either outcome hides submitProgress and
 * shows submitButton again while the view exists. On an "ok" status, it saves the name text, city
 * text, "phone" argument and the response's id and photo, with user_state true and is_doctor
 * false. It then opens MainActivity and closes the current activity.
 */
package app.login.doctor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.model.Order;

import com.calmelin.moshaverino.Activitys.MainActivity;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the user register request; on success it stores the profile and opens MainActivity.
 */
public class UserRegisterCallback implements Callback<Order> {
    public final LoginRegisterUserFragment fragment;

    public UserRegisterCallback(LoginRegisterUserFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        // Only the view reset depends on the binding; the error message of kind 2 after it is
        // shown even when the view is gone.
        if (fragment.binding != null) {
            fragment.binding.submitProgress.setVisibility(View.GONE);
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
        }
        // Show error message.
        LoginRegisterUserFragment.showErrorMessage(fragment, 2, "");
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        if (fragment.binding != null) {
            fragment.binding.submitProgress.setVisibility(View.GONE);
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
            // Check if the response is successful and the status is "ok".
            if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
                Context context = fragment.getContext();
                SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE) : null;
                String name = fragment.binding.nameInput.getText().toString();
                // The phone comes from the fragment's arguments, not from a view, so registration
                // relies on a "phone" string passed when the fragment was created.
                String phone = fragment.getArguments().getString("phone");
                // The city stored is the button's displayed text, not a city index.
                String city = fragment.binding.selectCityButton.getText().toString();
                String id = response.body().getUserId();
                String photo = response.body().getPhoto();
                // Same keys as UserEditCallback, plus id, phone and is_doctor.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("user_state", true);
                editor.putString("city", city);
                editor.putString("name", name);
                editor.putString("id", id);
                editor.putString("photo", photo);
                editor.putString("phone", phone);
                // is_doctor false marks this stored profile as a regular user rather than a
                // doctor.
                editor.putBoolean("is_doctor", false);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so MainActivity can read these values right away.
                editor.apply();
                fragment.startActivity(new Intent(fragment.getContext(), MainActivity.class));
                // Finishing the login activity keeps Back in MainActivity from returning to the
                // registration screen.
                fragment.getActivity().finish();
            } else {
                // Show an error message if the response is not successful.
                LoginRegisterUserFragment.showErrorMessage(fragment, 1, "");
            }
        }
    }
}
