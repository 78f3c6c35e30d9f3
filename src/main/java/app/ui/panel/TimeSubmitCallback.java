package app.ui.panel;

import android.view.View;

import app.model.Order;

import b.h.b.e_2;
import b.p.v.c_2;

import com.calmelin.moshaverino.Fragments.PanelOption.PanelTimeFragment;

import h.d_2;
import h.f_2;
import h.u;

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
public class TimeSubmitCallback implements f_2<Order> {

    public final PanelTimeFragment fragment;

    public TimeSubmitCallback(PanelTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d_2<Order> call, Throwable t) {
        // binding is checked because the result can arrive after the view is gone.
        if (fragment.binding != null) {
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
            fragment.binding.submitProgress.setVisibility(View.GONE);
            c_2.z("خطا در برقراری ارتباط با سرور", fragment.o());
        }
    }

    @Override
    public void b(d_2<Order> call, u<Order> response) {
        if (fragment.binding != null) {
            // The progress is hidden on both outcomes, but the button returns only on failure, so
            // a saved schedule cannot be sent a second time from this screen.
            fragment.binding.submitProgress.setVisibility(View.GONE);
            if (response.a() && response.b.getStatus().equals("ok")) {
                c_2.z("عملیات با موفقیت انجام شد", fragment.o());
                e_2.r(fragment.binding.rootLayout).f();
            } else {
                fragment.binding.submitButton.setVisibility(View.VISIBLE);
                c_2.z("مشکلی پیش آمد", fragment.o());
            }
        }
    }
}
