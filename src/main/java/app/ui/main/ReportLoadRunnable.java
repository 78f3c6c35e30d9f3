package app.ui.main;

import android.widget.TextView;

import app.model.Appointment;
import app.model.page.PricedItemPage;

import com.calmelin.moshaverino.Fragments.Main.MainReportFragment;
import com.calmelin.moshaverino.R;

import h.u;

import java.util.List;
import java.util.Objects;

public final class ReportLoadRunnable implements Runnable {
    public final MainReportFragment.ReportCallback fragment;
    public final u response;

    public ReportLoadRunnable(MainReportFragment.ReportCallback fragment, u response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void run() {
        MainReportFragment.ReportCallback callback = this.fragment;
        u result = this.response;
        Objects.requireNonNull(callback);
        // A null list and an empty list both show the empty text and hide the progress view. They
        // differ only in how the text view is reached.
        if (((PricedItemPage) result.b).getList() != null) {
            if (!((PricedItemPage) result.b).getList().isEmpty()) {
                int state = MainReportFragment.DEFAULT_STATE;
                // currentPage advances once per non-empty page. While it stays at or below
                // totalPages, a loading row is added. Otherwise reachedEnd is set: with
                // currentPage 3 and pages 3, it becomes 4 and the end is reached.
                callback.reportFragment.currentPage++;
                List<Appointment> items = ((PricedItemPage) result.b).getList();
                callback.reportFragment.progressView.setVisibility(8);
                callback.reportFragment.reportAdapter.addItems(items);
                callback.reportFragment.recyclerView.setVisibility(0);
                callback.reportFragment.totalPages = ((PricedItemPage) result.b).getPages();
                if (callback.reportFragment.currentPage <= callback.reportFragment.totalPages) {
                    callback.reportFragment.reportAdapter.addLoading();
                } else {
                    callback.reportFragment.reachedEnd = true;
                }
            } else {
                callback.reportFragment.emptyText.setVisibility(0);
                callback.reportFragment.progressView.setVisibility(8);
            }
        } else {
            TextView txtEmpty = (TextView) callback.reportFragment.rootView7.findViewById(R.id.txt_empty);
            txtEmpty.setVisibility(0);
            callback.reportFragment.progressView.setVisibility(8);
        }
    }
}
