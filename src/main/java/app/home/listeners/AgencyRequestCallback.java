/*
 * Handles the reply to the agency request. In every case it first hides submitProgress and shows
 * submitButton again, if the binding still exists. A successful reply with status "ok" navigates
 * up and passes code 3 with a fixed message to HomeSendAgencyFragment.showError. Any other reply
 * passes code 1, and a network failure passes code 2, both with an empty message.
 */
package app.home.listeners;

import android.view.View;

import app.model.Order;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import androidx.navigation.Navigation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgencyRequestCallback implements Callback<Order> {
    public final HomeSendAgencyFragment fragment;

    public AgencyRequestCallback(HomeSendAgencyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        // The buttons are restored before the reply is checked, so the form can be submitted again
        // whatever the outcome.
        if (fragment.binding != null) {
            fragment.binding.submitProgress.setVisibility(View.GONE);
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
        }
        // status is read only when isSuccessful() is true.
        if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
            // The screen is left first, and then showError is called for the fragment.
            Navigation.findNavController(fragment.binding.rootView).navigateUp();
            HomeSendAgencyFragment.showError(fragment,3,"درخواست شما با موفقیت ارسال شد");
        } else
            HomeSendAgencyFragment.showError(fragment, 1, "");
    }

    @Override
    public void onFailure(Call<Order> call, Throwable throwable) {
        if (fragment.binding != null) {
            fragment.binding.submitProgress.setVisibility(View.GONE);
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
        }
        HomeSendAgencyFragment.showError(fragment,2,"");
    }
}
