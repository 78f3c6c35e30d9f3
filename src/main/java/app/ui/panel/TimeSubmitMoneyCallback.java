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
 * Result of the paid schedule update sent by {@link TimeConfirmCallback}; handled the same
 * way as in {@link TimeSubmitFreeCallback}.
 */
public class TimeSubmitMoneyCallback implements Callback<Order> {

    public final PanelTimeFragment fragment;

    public TimeSubmitMoneyCallback(PanelTimeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same handling as TimeSubmitFreeCallback, for the editTurnsMoney request; keep the two in step
     * when changing either.
     */
    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        if (fragment.binding != null) {
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
            fragment.binding.submitProgress.setVisibility(View.GONE);
            ToastUtil.showToast("خطا در برقراری ارتباط با سرور", fragment.getContext());
        }
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        if (fragment.binding != null) {
            // The progress is hidden on both outcomes; the button returns only on failure, so a
            // saved schedule cannot be resent.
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
