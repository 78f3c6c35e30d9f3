/*
 * Shows a paged multimedia list on top of PagedListFragment. onCreateView inflates the layout,
 * stores it as the inherited rootView, creates a MediaAdapter, sets the title and back button, and
 * calls setupList. loadData requests the page at currentPage and hands a successful response to
 * MediaLoadRunnable after a short delay. loadNextPage requests currentPage too, appends the
 * returned banners, advances currentPage, and then either shows loading again or sets reachedEnd.
 * The paging fields currentPage, totalPages, canLoadMore and reachedEnd are inherited and shared
 * with the base class.
 */
package com.calmelin.moshaverino.Fragments.HomeOptions;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.R;

import app.adapters.MediaAdapter;
import app.api.ApiClient;
import app.expert.list.PagedListFragment;
import app.home.listeners.MediaBackButtonClick;
import app.home.listeners.MediaLoadRunnable;
import app.model.Banner;
import app.model.page.BannerPage;


import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeMediaFragment extends PagedListFragment {
    public static final int INITIAL_PAGE = 0;

    public MediaAdapter adapter;
    public TextView emptyText;
    public String apiKey;
    public View inflatedView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inflatedView = inflater.inflate(R.layout.fragment_more, container, false);
        // rootView is inherited; it is assigned before the inherited bindViews and setupList run.
        rootView = inflatedView;
        bindViews();
        // Created before setupList, so createAdapter returns a non-null adapter from here on.
        adapter = new MediaAdapter(getContext(), this);
        emptyText = inflatedView.findViewById(R.id.txt_empty);
        apiKey = "YOUR_API_KEY";
        TextView mTitle = inflatedView.findViewById(R.id.txt_title);
        mTitle.setText("چند رسانه ای");

        AppCompatImageButton backBtn = inflatedView.findViewById(R.id.btn_back);
        // The listener receives the button itself, not the fragment.
        backBtn.setOnClickListener(new MediaBackButtonClick(backBtn));
        setupList();
        return inflatedView;
    }

    @Override
    public int getLayoutId() {
        // Must match the layout inflated in onCreateView.
        return R.layout.fragment_more;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Returns the field assigned in onCreateView, so it is null if called before it.
        return adapter;
    }

    @Override
    public void loadData() {
        // currentPage is sent as the page number and is not changed by this method.
        ApiClient.getInstance().createService().getMultimedia(apiKey, currentPage).enqueue(new MediaListCallback() {
            @Override
            public void onFailure(Call<BannerPage> call, Throwable t) {
                t.printStackTrace();
                showError(t);
            }

            @Override
            public void onResponse(Call<BannerPage> call, Response<BannerPage> response) {
                if(response.isSuccessful()){
                    // When isSuccessful() holds, the response is passed to MediaLoadRunnable after a 200
                    // ms delay instead of being applied at once.
                    new Handler().postDelayed(new MediaLoadRunnable(this, response), 200);
                } else {
                    // A non-2xx response has no Throwable, so showError gets null.
                    showError(null);
                }

            }
        });
    }

    @Override
    public void loadNextPage() {
        ApiClient.getInstance().createService().getMultimedia(apiKey, currentPage).enqueue(new Callback<BannerPage>() {
            @Override
            public void onFailure(Call<BannerPage> call, Throwable t) {
                t.printStackTrace();
                HomeMediaFragment.this.getErrorMessage(t);
                // errorShown is set first, then the last index, items.size() - 1, is passed to
                // notifyItemChanged.
                adapter.errorShown = true;
                adapter.notifyItemChanged(adapter.items.size() - 1);
            }

            @Override
            public void onResponse(Call<BannerPage> call, Response<BannerPage> response) {
                if(response.isSuccessful()){
                    adapter.loadingShown = false;
                    // items must not be empty here; with no items, get(-1) throws
                    // IndexOutOfBoundsException.
                    int position = adapter.items.size() - 1;
                    if (adapter.items.get(position) != null) {
                        adapter.items.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                    // currentPage moves on only when isSuccessful() holds, so after a failed request it
                    // keeps the same page number.
                    currentPage++;
                    totalPages = response.body().getPages();
                    List<Banner> items = response.body().getList();
                    adapter.addItems(items);
                    // canLoadMore is set true after each successful page, including the last.
                    canLoadMore = true;
                    // Example: with currentPage 1 and getPages() 3, currentPage becomes 2 and
                    // loading is shown again; once a page moves it to 4, 4 > 3 sets reachedEnd
                    // instead.
                    if (currentPage <= totalPages)
                        adapter.showLoading();
                    else
                        reachedEnd = true;
                } else {
                    // A non-2xx reply marks the error on the last row, as onFailure does.
                    adapter.errorShown = true;
                    adapter.notifyItemChanged(adapter.items.size() - 1);
                }

            }
        });
    }

    /**
     * The first-page callback, naming its fragment for MediaLoadRunnable.
     */
    public abstract class MediaListCallback implements Callback<BannerPage> {
        /**
         * Inside the anonymous subclass in loadData, this refers to the callback, so
         * MediaLoadRunnable receives the callback and reaches the fragment through this field.
         */
        public final HomeMediaFragment mediaFragment = HomeMediaFragment.this;
    }
}
