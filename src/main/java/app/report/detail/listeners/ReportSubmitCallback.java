package app.report.detail.listeners;

import android.view.View;

import app.model.Order;
import app.ui.binding.PlayerScreenBinding;

import b.h.b.e_2;

import com.calmelin.moshaverino.Fragments.Report.DetailFragment;

import h.d_2;
import h.f_2;
import h.u;

/**
 * Handles the end-turn request made by SubmitReportClickListener. Both paths restore the submit
 * button first.
 */
public class ReportSubmitCallback implements f_2<Order> {
    public final DetailFragment detailFragment;

    public ReportSubmitCallback(DetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void a(d_2<Order> call, Throwable t) {
        PlayerScreenBinding playerScreenBinding = this.detailFragment.binding;
        // If binding is null, nothing is restored or shown.
        if (playerScreenBinding != null) {
            playerScreenBinding.endTurn.progressSubmit.setVisibility(View.GONE);
            this.detailFragment.binding.endTurn.buttonSubmit.setVisibility(View.VISIBLE);
            this.detailFragment.showError(2, "");
        }
    }

    @Override
    public void b(d_2<Order> call, u<Order> result) {
        PlayerScreenBinding playerScreenBinding = this.detailFragment.binding;
        if (playerScreenBinding != null) {
            playerScreenBinding.endTurn.progressSubmit.setVisibility(View.GONE);
            this.detailFragment.binding.endTurn.buttonSubmit.setVisibility(View.VISIBLE);
            boolean successful = result.a();
            // Success needs both the response check and a status of exactly "ok". Anything else
            // shows error kind 1.
            if (successful && ((Order) result.b).getStatus().equals("ok")) {
                e_2.r(this.detailFragment.binding.rootLayout).f();
                this.detailFragment.showError(3, "با موفقیت ثبت شد");
            } else {
                this.detailFragment.showError(1, "");
            }
        }
    }
}
