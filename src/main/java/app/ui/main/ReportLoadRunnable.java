/*
 * Applies one page of appointment results to the report screen on run(). A non-empty list advances
 * currentPage, appends the items, shows the list and records the server's page count. A load-more
 * row is added while pages remain; otherwise reachedEnd is set. A null or empty list shows the
 * empty text instead and hides the progress view.
 */
package app.ui.main;

import android.view.View;
import android.widget.TextView;

import app.model.Appointment;
import app.model.page.AppointmentPage;

import com.calmelin.moshaverino.Fragments.Main.MainReportFragment;
import com.calmelin.moshaverino.R;


import java.util.List;
import java.util.Objects;
import retrofit2.Response;

public final class ReportLoadRunnable implements Runnable {
    public final MainReportFragment.ReportCallback callback;
    public final Response<AppointmentPage> response;

    public ReportLoadRunnable(MainReportFragment.ReportCallback callback, Response<AppointmentPage> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        Response<AppointmentPage> result = this.response;
        Objects.requireNonNull(callback);
        if (((AppointmentPage) result.body()).getList() != null) {
            if (!((AppointmentPage) result.body()).getList().isEmpty()) {
                // currentPage is incremented before the comparison below. For example, if it was 1
                // and pages is 3, it becomes 2, and 2 <= 3 adds a load-more row; if pages is 1,
                // then 2 > 1 and reachedEnd is set.
                callback.reportFragment.currentPage++;
                List<Appointment> items = ((AppointmentPage) result.body()).getList();
                callback.reportFragment.progressView.setVisibility(View.GONE);
                callback.reportFragment.reportAdapter.appendItems(items);
                callback.reportFragment.recyclerView.setVisibility(View.VISIBLE);
                callback.reportFragment.totalPages = ((AppointmentPage) result.body()).getPages();
                if (callback.reportFragment.currentPage <= callback.reportFragment.totalPages) {
                    callback.reportFragment.reportAdapter.addLoadMoreItem();
                } else {
                    callback.reportFragment.reachedEnd = true;
                }
            } else {
                callback.reportFragment.emptyText.setVisibility(View.VISIBLE);
                callback.reportFragment.progressView.setVisibility(View.GONE);
            }
        } else {
            // For a null list, the empty text is found by id through inflatedView, whereas an
            // empty list uses the emptyText field.
            TextView txtEmpty = (TextView) callback.reportFragment.inflatedView.findViewById(R.id.txt_empty);
            txtEmpty.setVisibility(View.VISIBLE);
            callback.reportFragment.progressView.setVisibility(View.GONE);
        }
    }
}
