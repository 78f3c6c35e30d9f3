/*
 * Shows the store's products in pages, with a horizontal category row, on top of
 * PagedListFragment's paging state (currentPage, totalPages, reachedEnd, canLoadMore) and its
 * shared views. loadData either makes a "first" request, whose reply goes to StoreResultUpdater
 * after a short delay, or clears the list and makes a "category" request for page 0. loadNextPage
 * appends the next page. Both loadData reply paths save the wallet value in mainAdapter.userToken
 * and in the "shared_pref" preferences. Category clicks and payment results both call loadData
 * again.
 */
package com.calmelin.moshaverino.Fragments.HomeOptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StoreAdapter;
import app.adapters.StoreCategoryAdapter;
import app.api.ApiClient;
import app.dialogs.PaymentDialog;
import app.expert.list.PagedListFragment;
import app.home.listeners.StoreResultUpdater;
import app.home.listeners.StoreBackClick;
import app.model.Course;
import app.model.page.CategorizedPage;

import com.calmelin.moshaverino.R;


import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeStoreFragment extends PagedListFragment implements StoreCategoryAdapter.OnCategoryClickListener, PaymentDialog.PaymentCallback {

    public View inflatedView;
    public StoreAdapter mainAdapter;
    /**
     * Picks the branch in loadData; true selects the "first" request.
     */
    public boolean isFirstPage = true;
    public final static int INITIAL_VALUE = 0;
    public StoreCategoryAdapter categoryAdapter;
    public RecyclerView categoryList;
    public String apiToken;
    /**
     * Passed unchanged as the sort argument of every product request.
     */
    public String sortOrder = "1";
    /**
     * Read from the "id" preference in onCreateView. It is "" when no id is stored.
     */
    public String userId;
    public TextView emptyText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    /**
     * Returns the adapter built in onCreateView, so it is null if something asks for it before
     * then.
     */
    @Override
    public RecyclerView.Adapter createAdapter() {
        return mainAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView and inflatedView hold the same inflated view.
        rootView = inflatedView = inflater.inflate(R.layout.fragment_store, container, false);
        // Built before setupList runs below, because createAdapter hands out this field.
        mainAdapter = new StoreAdapter(getContext(), this, this);
        apiToken = "YOUR_API_KEY";
        Context context = getContext();
        userId = (context != null
                ? context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE)
                : null).getString("id", "");

        emptyText = inflatedView.findViewById(R.id.txt_empty);
        categoryAdapter = new StoreCategoryAdapter(getContext(), this);
        categoryList = inflatedView.findViewById(R.id.rv_cat);
        categoryList.setAdapter(categoryAdapter);
        // Horizontal with reverseLayout set to true, so in a left-to-right layout the first
        // category sits at the right edge.
        categoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        // bindViews and setupList come from PagedListFragment. They run after rootView is assigned
        // and mainAdapter exists.
        bindViews();
        TextView titleText = (AppCompatTextView) inflatedView.findViewById(R.id.txt_title);
        ImageButton backButton = inflatedView.findViewById(R.id.btn_back);
        titleText.setText("فروشگاه");
        backButton.setOnClickListener(new StoreBackClick(this));
        setupList();
        return inflatedView;
    }

    @Override
    public void loadData() {
        Call<CategorizedPage>  call ;
        Callback<CategorizedPage> callback;
        // The first request also returns the wallet balance
        if (isFirstPage) {
            Log.d("test654", "loadFirstPage: " + userId);
            call = ApiClient.getInstance().createService().giveProducts(apiToken, userId, "first", currentPage, sortOrder);
            callback = new StoreCallback() {
                @Override
                public void onResponse(Call<CategorizedPage> call, Response<CategorizedPage> response) {
                    if (response.isSuccessful()) {
                        // The wallet string is kept on the adapter and also written to preferences
                        // under "wallet".
                        mainAdapter.userToken = response.body().getWallet();
                        if (getContext() != null) {
                            SharedPreferences sharedPref;
                            Context context5 = getContext();
                            sharedPref = context5 != null
                                    ? context5.getSharedPreferences(
                                    "shared_pref", Context.MODE_PRIVATE)
                                    : null;
                            String wallet = response.body().getWallet();
                            SharedPreferences.Editor editor = sharedPref.edit();
                            if (editor != null) {
                                editor = sharedPref.edit();
                                editor.putString("wallet", wallet);
                                editor.apply();
                            }
                        }
                        // The response is posted to this thread's looper and handled by
                        // StoreResultUpdater 200 ms later. This callback itself does not change
                        // the list.
                        new Handler().postDelayed(new StoreResultUpdater(this, response), 200);
                    }
                }

                @Override
                public void onFailure(Call<CategorizedPage> call, Throwable t) {
                    t.printStackTrace();
                    showError(t);
                }
            };
        } else {
            // A reload starts from a blank state: the error and empty views are hidden, the page
            // counter and end flag are reset, and the items are cleared.
            if (errorLayout.getVisibility() == View.VISIBLE) {
                errorLayout.setVisibility(View.GONE);
            }
            if (emptyText.getVisibility() == View.VISIBLE) {
                emptyText.setVisibility(View.GONE);
            }
            // Page numbers start at 0, so the request below asks for the first page.
            currentPage = 0;
            reachedEnd = false;
            StoreAdapter adapter = mainAdapter;

                adapter.items.clear();
                adapter.notifyDataSetChanged();
                // The footer and retry flags are reset together with the items, so the new list
                // starts without a footer.
                adapter.hasFooter = false;
                adapter.isRetryShown = false;
                canLoadMore = true;

            progressView.setVisibility(View.VISIBLE);
            call = ApiClient.getInstance().createService().giveProducts(apiToken, userId, "category", currentPage, sortOrder);
            callback = new Callback<CategorizedPage>() {
                @Override
                public void onResponse(Call<CategorizedPage> call, Response<CategorizedPage> response) {
                    if (response.isSuccessful()) {
                        // The reply's wallet is kept as the first page keeps it, so the next payment dialog shows it.
                        mainAdapter.userToken = response.body().getWallet();
                        if (getContext() != null) {
                            getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE).edit().putString("wallet", mainAdapter.userToken).apply();
                        }
                        // An empty first page shows emptyText and leaves currentPage at 0 and
                        // reachedEnd false.
                        if (response.body().getList().isEmpty()) {
                                Log.d("test6543", "loadFirstPage: " + userId+" " +currentPage+" " +sortOrder);
                            emptyText.setVisibility(View.VISIBLE);
                            progressView.setVisibility(View.GONE);
                        } else {
                            // currentPage counts the pages received. With getPages() returning 2:
                            // page 0 gives currentPage 1 and a footer; page 1 gives 2 and a
                            // footer; page 2 gives 3, which is over 2, so reachedEnd is set and no
                            // footer is added.
                            currentPage++;
                            List<Course> items = response.body().getList();
                            progressView.setVisibility(View.GONE);
                            mainAdapter.addItems(items);
                            totalPages = response.body().getPages();
                            if (currentPage <= totalPages) {
                                mainAdapter.addFooter();
                            } else {
                                reachedEnd = true;
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<CategorizedPage> call, Throwable t) {
                    t.printStackTrace();
                    showError(t);
                }
            };
        }
        call.enqueue(callback);
    }

    @Override
    public void loadNextPage() {
        // Requests currentPage, which the earlier replies have already moved past the last page
        // shown.
        ApiClient.getInstance().createService()
                .giveProducts(apiToken, userId, "category", currentPage, sortOrder).enqueue(new Callback<CategorizedPage>() {
                    @Override
                    public void onResponse(Call<CategorizedPage> call, Response<CategorizedPage> response) {
                        if (response.isSuccessful()) {
                            StoreAdapter adapter = mainAdapter;
                                adapter.hasFooter = false;
                                // Expects a non-empty list. The last entry is removed when it is
                                // non-null, before the new items are appended.
                                int i = adapter.items.size() - 1;
                                if (adapter.items.get(i) != null) {
                                    adapter.items.remove(i);
                                    adapter.notifyItemRemoved(i);
                                }
                            currentPage++;
                            totalPages = response.body().getPages();
                            List<Course> items = response.body().getList();
                            mainAdapter.addItems(items);
                            // Set back to true once the page has been added, which allows another
                            // load.
                            canLoadMore = true;
                            if (currentPage <= totalPages) {
                                mainAdapter.addFooter();
                            } else {
                                reachedEnd = true;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CategorizedPage> call, Throwable t) {
                        t.printStackTrace();
                        StoreAdapter adapter = mainAdapter;
                        getErrorMessage(t);
                        // The flag is set and the last row is rebound, so the adapter can draw its
                        // retry state in that row.
                        adapter.isRetryShown = true;
                        adapter.notifyItemChanged(adapter.items.size() - 1);
                    }
                });
    }

    @Override
    public void onCategoryClick(String name) {
        // Reloads through loadData with the same apiToken, userId and sortOrder.
        loadData();
    }

    /**
     * A payment result reloads the list, so a bought product shows as bought.
     */
    @Override
    public void onResult(String value) {
        loadData();
    }

    /**
     * The first-page callback, naming its fragment for StoreResultUpdater.
     */
    public abstract class StoreCallback implements Callback<CategorizedPage> {
        /**
         * Holds the outer fragment, the same object as HomeStoreFragment.this for the whole life
         * of the callback.
         */
        public final HomeStoreFragment fragment = HomeStoreFragment.this;
    }
}
