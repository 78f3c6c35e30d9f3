/*
 * Lists the experts the current user has bookmarked, page by page, on top of PagedListFragment,
 * which supplies the paging counters, the progress and error views, and setupList. onCreateView
 * inflates the layout, reads the user id, builds the adapter and wires the header and filter
 * buttons before calling setupList. loadData resets the paging state and requests page 0 through
 * saveDoctorActionPaged with the get action and the current paymentType. It hands the reply to
 * BookmarkPageRunnable after a 200 ms delay. loadNextPage requests the page in currentPage,
 * appends the results to items and the adapter, and then either shows the loading row or marks the
 * end.
 */
package com.calmelin.moshaverino.Fragments.PanelOption;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.R;
import app.adapters.ExpertListAdapter;
import app.api.ApiClient;
import app.model.DoctorSummary;
import app.model.page.ItemPage;
import app.expert.list.PagedListFragment;
import app.ui.panel.BookmarkFreeClickListener;
import app.ui.panel.BookmarkBackClickListener;
import app.ui.panel.BookmarkMoneyClickListener;
import app.ui.panel.BookmarkPageRunnable;


import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PanelBookmarkFragment extends PagedListFragment {
    public static final int defaultCode = 0;
    public ExpertListAdapter adapter;
    public AppCompatTextView emptyText;
    /**
     * loadNextPage appends each later page's entries here as well as to the adapter.
     */
    public List<DoctorSummary> items;
    public AppCompatButton freeButton;
    public AppCompatButton moneyButton;
    public View inflatedView;
    public String apiKey;
    public String userId;
    /**
     * Sent as the type argument of both page requests and passed to the adapter when it is built.
     * It starts as money.
     */
    public String paymentType = "money";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflatedView and the inherited rootView point to the same inflated view.
        inflatedView = rootView = inflater.inflate(R.layout.fragment_panel_bookmark, container, false);

        apiKey = "YOUR_API_KEY";

        SharedPreferences preferences = getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
        // Read once per onCreateView, with an empty-string default, and sent with every page
        // request.
        userId = preferences.getString("id", "");

        emptyText = inflatedView.findViewById(R.id.txt_empty);
        // This must exist before anything calls createAdapter, which returns this field as it is,
        // so it is built ahead of bindViews and setupList.
        adapter = new ExpertListAdapter(getContext(),this,paymentType,true,false);
        freeButton = inflatedView.findViewById(R.id.btn_free);
        moneyButton = inflatedView.findViewById(R.id.btn_money);


        // !!! CALL BIND VIEWS
        bindViews();

        //HEADER
        AppCompatTextView title = inflatedView.findViewById(R.id.txt_title);
        ImageButton back = inflatedView.findViewById(R.id.btn_back);
        title.setText("نشان شده ها");
        back.setOnClickListener(new BookmarkBackClickListener(this));
        // Both filter buttons get the fragment itself as their link to its state.
        freeButton.setOnClickListener(new BookmarkFreeClickListener(this));
        moneyButton.setOnClickListener(new BookmarkMoneyClickListener(this));
        // !!! CALL SETUP FUNCTIONS
        setupList();

        return inflatedView;
    }

    /**
     * Hands the base class the same adapter instance that the load methods clear, fill and mark
     * with loading or error rows.
     */
    @Override
    public RecyclerView.Adapter createAdapter(){
        return adapter;
    }

    /**
     * Same layout that onCreateView inflates.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_panel_bookmark;
    }


    @Override
    public void loadData() {
        // A leftover error or empty state from an earlier attempt is hidden first, so a reload
        // starts from a bare screen.
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
        }
        if (emptyText.getVisibility() == View.VISIBLE) {
            emptyText.setVisibility(View.GONE);
        }

        // Reset state
        currentPage = 0;
        // The reset happens before the request, so page 0 is asked for and the adapter holds no
        // rows from an earlier load when the reply lands.
        reachedEnd = false;
        adapter.clear();
        canLoadMore = true;

        // Show initial loading
        progressView.setVisibility(View.VISIBLE);

        Log.d("385", "loadFirstPage: "+ paymentType);
        ApiClient.getInstance().createService().saveDoctorActionPaged(apiKey,userId,"get",this.paymentType,currentPage).enqueue(new PageLoadCallback(this) {
            @Override
            public void onResponse(Call<ItemPage> call, Response<ItemPage> response) {
                // Inside the callback, this is the PageLoadCallback, not the fragment. The
                // runnable reaches the fragment through its fragment field and runs 200 ms later
                // on the handler's looper thread.
                new Handler().postDelayed(new BookmarkPageRunnable(this,response),200);
            }
            @Override
            public void onFailure(Call<ItemPage> call, Throwable t) {
                // showError comes from the base class and receives the throwable as it is.
                showError(t);
                Log.d("test555", "onFailure: "+t.getMessage());
            }
        });
    }

    @Override
    public void loadNextPage() {

        // Asks for the page in currentPage as it stands. The counter moves only after a successful
        // reply, so a failed call leaves the same page number for the next attempt.
        ApiClient.getInstance().createService().saveDoctorActionPaged(apiKey,userId,"get",this.paymentType,currentPage).enqueue(new Callback<ItemPage>() {
            @Override
            public void onResponse(Call<ItemPage> call, Response<ItemPage> response) {
                // A non-2xx reply changes nothing here: the loading row stays and the counter
                // keeps its value.
                if (response.isSuccessful()) {
                    adapter.removeLoading();
                    currentPage++;

                    // totalPages is refreshed from every page, so the latest reply's count governs
                    // the end check below.
                    totalPages = response.body().getPages();

                    List<DoctorSummary> result = response.body().getList();
                    items.addAll(result);
                    adapter.addItems(result);

                    canLoadMore = true;
                    // With totalPages 3, a reply that raises currentPage to 3 still shows the
                    // loading row. One that raises it to 4 sets reachedEnd and adds no row.
                    if (currentPage <= totalPages) {
                        adapter.showLoading();
                    } else {
                        reachedEnd = true;
                    }

                }
            }
            @Override
            public void onFailure(Call<ItemPage> call, Throwable t) {
                t.printStackTrace();
                // On failure the counter is untouched, and the adapter shows an error row with the
                // message that getErrorMessage derives from the throwable.
                adapter.setError(true, getErrorMessage(t));
            }
        });
    }

    /**
     * The first-page bookmark callback. It exposes the fragment to BookmarkPageRunnable, which
     * fills the list from the reply.
     */
    public abstract static class PageLoadCallback implements Callback<ItemPage> {
        public final PanelBookmarkFragment fragment;

        public PageLoadCallback(PanelBookmarkFragment fragment) {
            this.fragment = fragment;
        }
    }
}
