/*
 * Shows the user's wallet balance above a paged list of transaction entries fetched with Retrofit,
 * plus an amount field and a button handed to a pay click listener. onCreateView inflates the
 * layout, binds the views, builds the adapter and only then calls setupList. loadData fetches the
 * first page and chooses between the empty message and the list. loadNextPage appends later pages.
 * Both share the inherited paging state: currentPage is sent with each request and is advanced
 * only after a successful, non-empty page.
 */
package com.calmelin.moshaverino.Fragments.PanelOption;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TransactionAdapter;
import app.api.ApiClient;
import app.api.DataHelper;
import app.api.SessionStore;
import app.model.ScheduleEntry;
import app.model.page.WalletItemPage;
import app.network.api.ApiService;
import app.expert.list.PagedListFragment;
import app.ui.panel.TransactionBackClickListener;
import app.ui.panel.TransactionPayClickListener;
import app.util.PriceTextWatcher;

import com.calmelin.moshaverino.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Supplies this layout and adapter to the paged list base class, and reads and writes its
 * inherited fields currentPage, totalPages, reachedEnd, canLoadMore, progressView and
 * recyclerView.
 */
public class PanelTransationFragment extends PagedListFragment {
    public static final int startPage = 0;

    public View rootView;
    public EditText priceEdit;
    public TransactionAdapter adapter;
    public TextView emptyText;
    public TextView walletText;
    public AppCompatButton increaseButton;
    public LinearLayout transactionLayout;
    public SessionStore requestHelper;
    public DataHelper dataHelper;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Assigned to both fields so the inherited rootView points at the same inflated layout
        // as this class's own rootView.
        rootView = super.rootView = inflater.inflate(R.layout.fragment_panel_transation, container, false);

        bindViews();

        priceEdit = rootView.findViewById(R.id.ED_price);
        // The watcher is given the same EditText it listens to, so it can rewrite the typed amount
        // in place.
        priceEdit.addTextChangedListener(new PriceTextWatcher(priceEdit));

        adapter = new TransactionAdapter(getContext());
        // Registering the fragment as loadMoreListener lets the adapter call back into this
        // fragment when it needs another page.
        adapter.loadMoreListener = this;
        emptyText = rootView.findViewById(R.id.txt_empty);
        increaseButton = rootView.findViewById(R.id.btn_increase);
        walletText = rootView.findViewById(R.id.txt_wallet);
        transactionLayout = rootView.findViewById(R.id.ly_transaction);
        // The session store supplies the user id sent with every page request.
        requestHelper = new SessionStore(getContext());
        dataHelper = new DataHelper();


        AppCompatTextView title = (AppCompatTextView) rootView.findViewById(R.id.txt_title);
        ImageButton btnBack = (ImageButton) rootView.findViewById(R.id.btn_back);

        title.setText("کیف پول و تراکنش ها");
        btnBack.setOnClickListener(new TransactionBackClickListener(this));

        // Must run after the adapter is assigned, because createAdapter returns that field and
        // would return null before then.
        setupList();

        increaseButton.setOnClickListener(new TransactionPayClickListener(this));

        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_panel_transation;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public void loadData() {
        ApiService apiService = ApiClient.getInstance().createService();
        Call<WalletItemPage> transactionCall = apiService.getWalletPage("API_KEY_PLACEHOLDER", requestHelper.getUserId(), currentPage);

        transactionCall.enqueue(new Callback<WalletItemPage>() {
            @Override
            public void onResponse(Call<WalletItemPage> call, Response<WalletItemPage> response) {
                // A non-successful response shows the error panel, as a failed call does.
                if (response.isSuccessful()) {

                    // The balance is written and the transaction layout shown on any successful
                    // response, even when the list turns out to be null or empty.
                    walletText.setText(response.body().getWallet() + " تومان");
                    transactionLayout.setVisibility(View.VISIBLE);
                    if (response.body().getList() != null) {
                        if(response.body().getList().isEmpty()) {
                            emptyText.setVisibility(View.VISIBLE);
                            progressView.setVisibility(View.GONE);
                        }else{
                            // Advancing only here means an empty or null first page leaves
                            // currentPage unchanged.
                            currentPage++;

                            List<ScheduleEntry> list = response.body().getList();

                            progressView.setVisibility(View.GONE);
                            adapter.addItems(list);
                            recyclerView.setVisibility(View.VISIBLE);

                            // totalPages is refreshed from each response. For example, with 3
                            // pages, a load made with currentPage 3 moves it to 4, and since 4 > 3
                            // reachedEnd is set instead of adding a footer.
                            totalPages = response.body().getPages();
                            // more pages remain: show the loading footer
                            if (currentPage <= totalPages) {
                                adapter.addFooter();
                            } else {
                                reachedEnd = true;
                            }
                        }
                    }else{
                        // A null list gets the same treatment as an empty one: the empty message
                        // is shown and the progress view hidden.
                        TextView emptyText = rootView.findViewById(R.id.txt_empty);
                        emptyText.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                    }
                } else {
                    showError(null);
                }
            }

            @Override
            public void onFailure(Call<WalletItemPage> call, Throwable t) {
                t.printStackTrace();
                // A transport failure passes its throwable to the inherited error display, while
                // an HTTP error passes null.
                showError(t);
            }
        });
    }

    @Override
    public void loadNextPage() {
        ApiService apiService = ApiClient.getInstance().createService();
        Call<WalletItemPage> transactionCall = apiService.getWalletPage("API_KEY_PLACEHOLDER", requestHelper.getUserId(), currentPage);

        transactionCall.enqueue(new Callback<WalletItemPage>() {
            @Override
            public void onResponse(Call<WalletItemPage> call, Response<WalletItemPage> response) {
                if (response.isSuccessful()) {

                    // The old footer is removed first, so the new items go after the existing ones
                    // and a fresh footer can be re-added at the very end.
                    adapter.removeFooter();
                    currentPage++;
                    totalPages = response.body().getPages();

                    List<ScheduleEntry> list = response.body().getList();
                    adapter.addItems(list);
                    // canLoadMore is set back to true only on success, so a failed next page does
                    // not change it here.
                    canLoadMore = true;

                    // more pages remain: show the loading footer
                    if (currentPage <= totalPages) {
                        adapter.addFooter();
                    } else {
                        reachedEnd = true;
                    }
                } else {
                    // A failed later page keeps the loaded rows and shows the error inside the
                    // footer instead of replacing the list with the error panel.
                    adapter.setFooterState(true, getErrorMessage(null));
                }
            }

            @Override
            public void onFailure(Call<WalletItemPage> call, Throwable t) {
                t.printStackTrace();
                adapter.setFooterState(true, getErrorMessage(t));
            }
        });
    }
}
