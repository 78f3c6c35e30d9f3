package app.report.detail.listeners;

import android.view.View;

import b.h.b.e_2;

import com.calmelin.moshaverino.Fragments.Report.DetailFragment;

public final class ReloadClickListener implements View.OnClickListener {
    public final DetailFragment detailFragment;

    public ReloadClickListener(DetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public final void onClick(View v) {
        // This is the same call ReportSubmitCallback makes after a successful submit.
        e_2.r(this.detailFragment.binding.rootLayout).f();
    }
}
