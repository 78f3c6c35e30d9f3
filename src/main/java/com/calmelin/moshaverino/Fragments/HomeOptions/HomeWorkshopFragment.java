/*
 * Loads workshop events page by page from the API into a list, keeping paging state in fields
 * inherited from PagedListFragment (currentPage, totalPages, reachedEnd, canLoadMore). loadData
 * clears the list and resets those fields, then requests from page 0. On success it waits 200 ms,
 * passes the wallet value to the adapter and saved preferences, and shows either the empty text or
 * the first batch of items. loadNextPage requests the current page, swaps the footer for the new
 * items and appends a fresh footer unless the last page has passed. A completed payment reruns
 * loadData.
 */
package com.calmelin.moshaverino.Fragments.HomeOptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WorkshopAdapter;
import app.api.ApiClient;
import app.dialogs.PaymentDialog;
import app.expert.list.PagedListFragment;
import app.home.listeners.WorkshopBackClick;
import app.model.Event;
import app.model.page.WorkshopPage;
import app.network.api.ApiService;

import com.calmelin.moshaverino.R;


import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeWorkshopFragment extends PagedListFragment implements
        PaymentDialog.PaymentCallback {

    /**
     * Same view as rootView, kept under its own name for view lookups in onCreateView.
     */
    public View inflatedView;

    /**
     * Created in onCreateView before the list is set up; createAdapter returns this field as is.
     */
    public WorkshopAdapter adapter;
    public TextView emptyText;

    @Override
    public void loadData() {
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
        }
        if (emptyText.getVisibility() == View.VISIBLE) {
            emptyText.setVisibility(View.GONE);
        }
        // Resetting to 0 makes the first request fetch page 0, and each success then advances the
        // counter by one.
        currentPage = 0;
        reachedEnd = false;
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        // Footer flags are cleared after the rows so a stale loading or retry row from an earlier
        // pass is not carried into the new list.
        adapter.hasFooter = false;
        adapter.isRetryShown = false;
        canLoadMore = true;
        progressView.setVisibility(View.VISIBLE);

        // The user id comes from the "id" preference, with an empty string used when that key is
        // absent.
        ApiService service = ApiClient.getInstance().createService();
        Context context = getContext();
        Call<WorkshopPage> call = service
        .giveWorkshop("YOUR_API_KEY", (context != null ? context
        .getSharedPreferences("shared_pref", Context.MODE_PRIVATE) : null)
        .getString("id", ""),
                currentPage
        );

        call.enqueue(new Callback<WorkshopPage>() {
            @Override
            public void onFailure(Call<WorkshopPage> request,
                                  Throwable t) {
                t.printStackTrace();
                // A transport failure on the first page replaces the whole list with the error
                // panel instead of a retry footer.
                HomeWorkshopFragment.this.showError(t);
            }

            @Override
            public void onResponse(Call<WorkshopPage> request,
                                   final Response<WorkshopPage> response) {
                // Only successful responses update the list; others show the error panel.
                if (response.isSuccessful()) {
                    // The Handler binds to the Looper of the thread running onResponse and runs
                    // the update 200 ms later.
                    new Handler()
                            .postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.userToken =
                                                    response.body().getWallet();
                                            // The wallet value is stored in preferences only when
                                            // getContext() returns non-null; the adapter gets it either
                                            // way.
                                            SharedPreferences shared = null;
                                            if (getContext() != null) {
                                                shared = getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
                                            }
                                            String wallet = response.body().getWallet();
                                            if (shared != null && shared.edit() != null) {
                                                SharedPreferences.Editor editor =
                                                        shared.edit();
                                                editor.putString("wallet", wallet);
                                                editor.apply();
                                            }
                                            // An empty first page shows the empty text and leaves
                                            // currentPage at 0 and no footer, so no further page
                                            // is requested from this state.
                                            if (response.body().getEvents().isEmpty()) {
                                                emptyText.setVisibility(View.VISIBLE);
                                                progressView.setVisibility(View.GONE);
                                            } else {
                                                currentPage++;
                                                List<Event> receivedCourses =
                                                        response.body().getEvents();
                                                progressView.setVisibility(View.GONE);
                                                adapter.addItems(receivedCourses);
                                                totalPages =
                                                        response.body().getTotalPages();
                                                // Example with totalPages 3: pages 0 to 3 are
                                                // requested in turn, and only after page 3 does
                                                // currentPage become 4, which exceeds 3 and sets
                                                // reachedEnd instead of adding a footer.
                                                if (currentPage <= totalPages) {
                                                    adapter.addFooter();
                                                } else {
                                                    reachedEnd = true;
                                                }
                                            }

                                        }
                                    },
                                    200L
                            );
                } else {
                    showError(null);
                }
            }
        });
    }

    @Override
    public void loadNextPage() {
        ApiService service = ApiClient.getInstance().createService();

        Context context = getContext();
        Call<WorkshopPage> call = service
        .giveWorkshop("YOUR_API_KEY", (context != null ? context
        .getSharedPreferences("shared_pref", Context.MODE_PRIVATE) : null)
        .getString("id", ""),
                currentPage
        );

        call.enqueue(new Callback<WorkshopPage>() {
            @Override
            public void onFailure(Call<WorkshopPage> request,
                                  Throwable t) {
                t.printStackTrace();

                // After getErrorMessage, the adapter is flagged as failed and notifyItemChanged is called with
                // the last index, where the loading footer was appended.
                getErrorMessage(t);
                // The retry flag plus a refresh of the last row turns the loading footer into a
                // retry row, and the items already loaded stay in place.
                adapter.isRetryShown = true;
                adapter.notifyItemChanged(adapter.items.size() - 1);
            }

            @Override
            public void onResponse(Call<WorkshopPage> request,
                                   final Response<WorkshopPage> response) {
                if (response.isSuccessful()) {

                    // Remove the last item before appending the next page
                    adapter.hasFooter = false;
                    int last = adapter.items.size() - 1;
                    // The last row is removed only when it holds a non-null entry, and the removal
                    // is reported to the RecyclerView so the new items are not shown under an old
                    // footer.
                    if (adapter.items.get(last) != null) {
                        adapter.items.remove(last);
                        adapter.notifyItemRemoved(last);
                    }
                    // The page counter advances only on success, so a retry after a failure
                    // requests the same page again.
                    currentPage++;
                    totalPages = response.body().getTotalPages();
                    List<Event> receivedCourses = response.body().getEvents();
                    adapter.addItems(receivedCourses);
                    // Re-enables the next load once this page's items are in the adapter.
                    canLoadMore = true;

                    if (currentPage <= totalPages) {
                        adapter.addFooter();
                    } else {
                        reachedEnd = true;
                    }
                } else {
                    // An unsuccessful HTTP status is handled like a failure on the footer row,
                    // without logging or an error message.
                    adapter.isRetryShown = true;
                    adapter.notifyItemChanged(adapter.items.size() - 1);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Must match the layout inflated in onCreateView, since both name fragment_more.
        return R.layout.fragment_more;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Also stores the root in the inherited rootView, which bindViews and setupList work from.
        inflatedView = rootView = inflater.inflate(R.layout.fragment_more, container, false);
        // The fragment is passed twice, the second time presumably as the PaymentCallback whose
        // onResult reloads the list.
        adapter = new WorkshopAdapter(getContext(), this, this);
        emptyText = inflatedView.findViewById(R.id.txt_empty);
        bindViews();
        AppCompatTextView txt_title = inflatedView.findViewById(R.id.txt_title);
        ImageButton btn_back = inflatedView.findViewById(R.id.btn_back);
        txt_title.setText("کارگاه آموزشی");
        btn_back.setOnClickListener(new WorkshopBackClick(this));
        // Runs last, after the adapter and views exist, so the list is built with a non-null
        // adapter.
        setupList();
        return inflatedView;
    }

    /**
     * The message is ignored and everything is refetched from page 0, so a payment's effect on the
     * wallet and the events list is picked up.
     */
    @Override
    public void onResult(String message) {
        loadData();
    }
}
