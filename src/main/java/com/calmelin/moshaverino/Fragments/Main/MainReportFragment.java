/*
 * Shows the user's reports as a paged list on top of PagedListFragment, which supplies the page
 * counters, list setup and error display. onCreateView inflates the layout, resets to the first
 * page and creates the adapter. loadData fetches a page and passes it to a ReportLoadRunnable
 * after a delay, while loadNextPage appends later pages itself and records when the last one is
 * reached. The hosting context must implement CompletionListener, which is notified on each resume
 * and on every attach after the first.
 */
package com.calmelin.moshaverino.Fragments.Main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ReportAdapter;
import app.api.ApiClient;
import app.expert.list.PagedListFragment;
import app.ui.main.ReportLoadRunnable;
import app.model.Appointment;
import app.model.page.AppointmentPage;
import app.network.api.CompletionListener;

import com.calmelin.moshaverino.R;


import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainReportFragment extends PagedListFragment {
    public static final int INITIAL_PAGE;
    public String token, userId;
    public ReportAdapter reportAdapter;
    public CompletionListener host;
    /**
     * Starts false. The first onAttach only sets it, so the host is notified from onAttach only
     * when this same instance is attached again; the flag is never reset.
     */
    public boolean attached = false;
    public TextView emptyText;
    public LinearLayout networkErrorLayout;

    public View inflatedView;

    static {
        // Every newly created view restarts from this page (see onCreateView).
        INITIAL_PAGE = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept both in the inherited rootView and in inflatedView.
        inflatedView = rootView = inflater.inflate(R.layout.fragment_main_report, container, false);
        // Each new view starts paging again from INITIAL_PAGE.
        this.currentPage = INITIAL_PAGE;
        token = "YOUR_API_KEY";
        // Falls back to "" when no user id is stored.
        userId = getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("id", "");
        emptyText = inflatedView.findViewById(R.id.txt_empty);
        reportAdapter = new ReportAdapter(getContext(), this);
        networkErrorLayout = inflatedView.findViewById(R.id.ly_net_error);
        // The network-error layout starts hidden.
        networkErrorLayout.setVisibility(View.GONE);
        AppCompatTextView toolbarTxt = inflatedView.findViewById(R.id.txt_title);
        ImageButton btnBack = inflatedView.findViewById(R.id.btn_back);
        toolbarTxt.setText("گزارشات");
        btnBack.setVisibility(View.GONE);
        // reportAdapter is assigned before these calls, so createAdapter already returns the
        // adapter rather than null while they run.
        bindViews();
        setupList();
        return inflatedView;
    }

    @Override
    public void onResume() {
        // "called" flag of the base fragment
        super.onResume();
        // Whatever getContext() returns must implement CompletionListener, or this cast throws
        // ClassCastException.
        host = (CompletionListener) getContext();
        host.onFailure();
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return reportAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_report;
    }

    @Override
    public void loadData() {
        // On success the response is handed to a ReportLoadRunnable 200 ms later, and this there
        // is the ReportCallback that carries the fragment. A non-2xx reply does nothing here.
        ApiClient.getInstance().createService().getReports(token, userId, currentPage).enqueue(new ReportCallback(this) {
            @Override
            public void onResponse(Call<AppointmentPage> call, Response<AppointmentPage> response) {
                if (response.isSuccessful()) {
                    new Handler().postDelayed(new ReportLoadRunnable(this, response), 200);
                }
             }

            @Override
            public void onFailure(Call<AppointmentPage> call, Throwable t) {
                t.printStackTrace();
                // Transport or conversion failures go to the inherited showError.
                showError(t);
            }
        });
    }

    @Override
    public void loadNextPage() {
        ApiClient.getInstance().createService().getReports(token, userId, currentPage).enqueue(new Callback<AppointmentPage>() {
            @Override
            public void onResponse(Call<AppointmentPage> call, Response<AppointmentPage> response) {
                if (response.isSuccessful()) {
                    // The removal is announced with its index, so only that last row is taken out
                    // of the RecyclerView, and only when the last item is non-null.
                    reportAdapter.showLoadMore = false;
                    int removeIndex = reportAdapter.items.size() - 1;
                    if (reportAdapter.items.get(removeIndex) != null) {
                        reportAdapter.items.remove(removeIndex);
                        reportAdapter.notifyItemRemoved(removeIndex);
                    }
                    // Example: a request for page 2 whose body reports 3 pages moves currentPage
                    // to 3. Since 3 <= 3, a load-more row is added; the next reply moves
                    // currentPage to 4, which is past 3, so reachedEnd is set instead.
                    currentPage++;
                    totalPages = response.body().getPages();
                    List<Appointment> reports = response.body().getList();

                    reportAdapter.appendItems(reports);
                    // Setting this flag allows the base class to request the next page again once
                    // this page is appended.
                    canLoadMore = true;
                    if (currentPage <= totalPages) {
                        reportAdapter.addLoadMoreItem();
                    } else {
                        reachedEnd = true;
                    }
                }
            }

            @Override
            public void onFailure(Call<AppointmentPage> call, Throwable t) {
                t.printStackTrace();
                getErrorMessage(t);
                // The flag is set before the notify, so the last row is rebound in its failed
                // state.
                reportAdapter.loadFailed = true;
                reportAdapter.notifyItemChanged(reportAdapter.items.size() - 1);

            }
        });
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!attached) {
            attached = true;
        } else {
            // On a repeated attach the new context becomes the host; the cast throws
            // ClassCastException if it does not implement CompletionListener.
            host = (CompletionListener) context;
            host.onFailure();
        }
    }

    /**
     * The get_reports callback; the runnable that applies a page reaches the fragment through it.
     */
    public abstract static class ReportCallback implements Callback<AppointmentPage> {
        /**
         * This class is static, so it holds the fragment only through this field, which is set
         * once in the constructor.
         */
        public final MainReportFragment reportFragment;

        public ReportCallback(MainReportFragment reportFragment) {
            this.reportFragment = reportFragment;
        }
    }

}
