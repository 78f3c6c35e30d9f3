package app.ui.main;

import android.widget.TextView;

import app.model.Appointment;
import app.model.page.PricedItemPage;

import com.calmelin.moshaverino.Fragments.Main.MainReportFragment;
import com.calmelin.moshaverino.R;


import java.util.List;
import java.util.Objects;
import retrofit2.Response;

public final class ReportLoadRunnable implements Runnable {
    public final MainReportFragment.ReportCallback fragment;
    public final Response<PricedItemPage> response;

    public ReportLoadRunnable(MainReportFragment.ReportCallback fragment, Response<PricedItemPage> response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void run() {
        MainReportFragment.ReportCallback callback = this.fragment;
        Response<PricedItemPage> result = this.response;
        Objects.requireNonNull(callback);
        // A null list and an empty list both show the empty text and hide the progress view. They
        // differ only in how the text view is reached.
        if (((PricedItemPage) result.body()).getList() != null) {
            if (!((PricedItemPage) result.body()).getList().isEmpty()) {
                int state = MainReportFragment.INITIAL_PAGE;
                // currentPage advances once per non-empty page. While it stays at or below
                // totalPages, a loading row is added. Otherwise reachedEnd is set: with
                // currentPage 3 and pages 3, it becomes 4 and the end is reached.
                callback.reportFragment.currentPage++;
                List<Appointment> items = ((PricedItemPage) result.body()).getList();
                callback.reportFragment.progressView.setVisibility(8);
                callback.reportFragment.reportAdapter.appendItems(items);
                callback.reportFragment.recyclerView.setVisibility(0);
                callback.reportFragment.totalPages = ((PricedItemPage) result.body()).getPages();
                if (callback.reportFragment.currentPage <= callback.reportFragment.totalPages) {
                    callback.reportFragment.reportAdapter.addLoadMoreItem();
                } else {
                    callback.reportFragment.reachedEnd = true;
                }
            } else {
                callback.reportFragment.emptyText.setVisibility(0);
                callback.reportFragment.progressView.setVisibility(8);
            }
        } else {
            TextView txtEmpty = (TextView) callback.reportFragment.inflatedView.findViewById(R.id.txt_empty);
            txtEmpty.setVisibility(0);
            callback.reportFragment.progressView.setVisibility(8);
        }
    }
}
