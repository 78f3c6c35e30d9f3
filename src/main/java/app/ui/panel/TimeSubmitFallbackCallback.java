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
 * Result of the paid schedule update sent by {@link TimeConfirmCallback}; handled the same
 * way as in {@link TimeSubmitCallback}.
 */
public class TimeSubmitFallbackCallback implements f_2<Order> {

    public final PanelTimeFragment fragment;

    public TimeSubmitFallbackCallback(PanelTimeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same handling as TimeSubmitCallback, for the editTurnsMoney request; keep the two in step
     * when changing either.
     */
    @Override
    public void a(d_2<Order> call, Throwable t) {
        if (fragment.binding != null) {
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
            fragment.binding.submitProgress.setVisibility(View.GONE);
            c_2.z("خطا در برقراری ارتباط با سرور", fragment.o());
        }
    }

    @Override
    public void b(d_2<Order> call, u<Order> response) {
        if (fragment.binding != null) {
            // The progress is hidden on both outcomes; the button returns only on failure, so a
            // saved schedule cannot be resent.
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
