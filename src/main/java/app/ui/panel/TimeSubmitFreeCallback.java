package app.ui.panel;

import android.view.View;

import app.model.Order;

import app.utils.ToastUtil;

import com.calmelin.moshaverino.Fragments.PanelOption.PanelTimeFragment;
import androidx.navigation.Navigation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Result of the free schedule update sent by {@link TimeConfirmCallback}.
 *
 * <p>On {@code a}, restores the submit button, hides the progress and shows a
 * network-error toast; on {@code b}, hides the progress and either:
 * <ul>
 *   <li><b>success + {@code "ok"} status:</b> shows a success toast and navigates back, or</li>
 *   <li><b>otherwise:</b> restores the submit button and shows an error toast.</li>
 * </ul>
 */
public class TimeSubmitFreeCallback implements Callback<Order> {

    public final PanelTimeFragment fragment;

    public TimeSubmitFreeCallback(PanelTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        // binding is checked because the result can arrive after the view is gone.
        if (fragment.binding != null) {
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
            fragment.binding.submitProgress.setVisibility(View.GONE);
            ToastUtil.showToast("خطا در برقراری ارتباط با سرور", fragment.getContext());
        }
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        if (fragment.binding != null) {
            // The progress is hidden on both outcomes, but the button returns only on failure, so
            // a saved schedule cannot be sent a second time from this screen.
            fragment.binding.submitProgress.setVisibility(View.GONE);
            if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
                ToastUtil.showToast("عملیات با موفقیت انجام شد", fragment.getContext());
                Navigation.findNavController(fragment.binding.rootLayout).navigateUp();
            } else {
                fragment.binding.submitButton.setVisibility(View.VISIBLE);
                ToastUtil.showToast("مشکلی پیش آمد", fragment.getContext());
            }
        }
    }
}
