/*
 * Lists the experts of one category, loaded page by page and filtered by city, sort order and
 * search text. loadData restarts from page 0: it hides the error and empty views, clears the
 * adapter, bumps loadCount and requests the first page, and a successful reply goes to a delayed
 * runnable. loadNextPage requests currentPage, appends the rows and shows a loading row until the
 * last page has been passed. Each reply first compares its load number with loadCount, so results
 * of a superseded filter are ignored. Every request reads cityId, sortType and the current search
 * text.
 */
package com.calmelin.moshaverino.Fragments.Expert;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ExpertListAdapter;
import app.api.ApiClient;
import app.dialogs.ProvinceCityPickerDialog;
import app.expert.list.PagedListFragment;
import app.expert.action.ExpertListResponseRunnable;
import app.expert.action.SearchTextWatcher;
import app.model.DoctorSummary;
import app.model.page.ItemPage;

import com.calmelin.moshaverino.R;


import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpertListFragment extends PagedListFragment implements ProvinceCityPickerDialog.CitySelectListener {

    /**
     * loadData resets currentPage to this value, so a fresh load always asks for page 0.
     */
    public static final int INITIAL_PAGE = 0;

    public ExpertListAdapter adapter;

    public AppCompatButton cityButton, sortButton;
    public AppCompatTextView emptyText; // متن پیش‌فرض برای نمایش در صورت خالی بودن RecyclerView


    public String apiToken;
    public EditText searchField;
    /**
     * Zero is the starting value for both filters and is sent to the server as is.
     */
    public int cityId = 0;
    public int sortType = 0;

    public List<DoctorSummary> items;
    /**
     * Raised by every loadData. A reply to an earlier load, or to a page of it, is dropped, so rows
     * of an old filter never reach the cleared list.
     */
    public int loadCount;

    public View inflatedView;


    @Override
    public RecyclerView.Adapter createAdapter() {
        // Returns the field as it is; it stays null until onCreateView builds the adapter.
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expert_list;

    }


    @Override
    public void loadData() {
        // Hides a previous error or empty message, so only the progress view shows while
        // reloading.
        if(errorLayout.getVisibility()==View.VISIBLE){
            errorLayout.setVisibility(View.GONE);
        }
        if(emptyText.getVisibility()==View.VISIBLE){
            emptyText.setVisibility(View.GONE);
        }
        currentPage = INITIAL_PAGE;
        reachedEnd = false;
        // The list is cleared before loadCount is raised and the request is sent, so old-filter
        // rows are gone before any new row arrives.
        adapter.clear();
        loadCount++;
        canLoadMore = true;
        progressView.setVisibility(View.VISIBLE);
        Log.d("test885", "loadFirstPage: " + cityId + "  " + sortType + "  " + getArguments().getString("type") + "  " + currentPage + "  " + getArguments().getString("cat_name") + "  " + searchField.getText().toString() + "  ");


        ApiClient.getInstance()
                .createService()
                .filterDoctors(apiToken, cityId, sortType, getArguments().getString("cat_name"), getArguments().getString("type"), searchField.getText().toString(), currentPage).enqueue(new ExpertListCallback(this) {
                    @Override
                    public void onFailure(Call<ItemPage> call, Throwable t) {
                        // load was fixed when the callback was built. If it differs from
                        // loadCount, loadData has run again and this reply belongs to an older
                        // filter.
                        if (load != loadCount) return;

                        showError(t);
                        Log.d("test555", "onFailure: " + t.getMessage());

                    }

                    @Override
                    public void onResponse(Call<ItemPage> call, Response<ItemPage> response) {
                        if (load != loadCount) return;
                        // Only replies where isSuccessful() is true are passed on, after a 200 ms
                        // delay.
                        if (response.isSuccessful()) {
                            Log.i("final1", "loadFirstPage: " + response.body().getList().toString());
                            // The runnable receives the callback and the response. A reply where
                            // isSuccessful() is false goes to showError(null) instead.
                            new Handler().postDelayed(new ExpertListResponseRunnable(this, response), 200);
                        } else {
                            showError(null);
                        }
                    }

                });

    }

    @Override
    public void loadNextPage() {
        // Captured before the request, so a loadData started while this page is in flight makes
        // the reply stale.
        final int load = loadCount;

        ApiClient.getInstance()
                .createService()
                .filterDoctors(apiToken, cityId, sortType, getArguments().getString("cat_name"), getArguments().getString("type"), searchField.getText().toString(), currentPage).enqueue(new Callback<ItemPage>() {
                    @Override
                    public void onFailure(Call<ItemPage> call, Throwable t) {
                        if (load != loadCount) return;
                        t.printStackTrace();
                        // The error is shown inside the adapter, and rows already loaded stay on
                        // screen.
                        adapter.setError(true, getErrorMessage(t));
                    }

                    @Override
                    public void onResponse(Call<ItemPage> call, Response<ItemPage> response) {
                        if (load != loadCount) return;
                        if (response.isSuccessful()) {
                            adapter.removeLoading();
                            // Trace with totalPages 3: a reply for page 2 raises currentPage to 3,
                            // which is still within 3, so a loading row is added. A reply for page
                            // 3 gives 4, which exceeds 3, so reachedEnd is set and no loading row
                            // is added.
                            currentPage++;
                            totalPages = response.body().getPages();
                            List<DoctorSummary> newItems = response.body().getList();
                            // New rows go to both items and the adapter, so the two lists grow in
                            // step.
                            items.addAll(newItems);
                            adapter.addItems(newItems);
                            canLoadMore = true;

                            if (currentPage <= totalPages) {
                                adapter.showLoading();
                            } else {
                                reachedEnd = true;
                            }
                        } else {
                            adapter.setError(true, getErrorMessage(null));
                        }
                    }

                });

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_expert_list, container, false);
        // inflatedView is another reference to the same inflated view.
        inflatedView = rootView;

        apiToken = "YOUR_API_KEY";
        cityButton = inflatedView.findViewById(R.id.btn_select_city);
        sortButton = inflatedView.findViewById(R.id.btn_sort);
        emptyText = inflatedView.findViewById(R.id.txt_empty);

        searchField = inflatedView.findViewById(R.id.searchEditText);
        // The adapter must exist before setupList, because createAdapter hands back this field.
        adapter = new ExpertListAdapter(getContext(), this, getArguments().getString("type"), false, false);

        bindViews();

        cityButton.setOnClickListener(new app.expert.action.ExpertCityPickerListener(this));
        sortButton.setOnClickListener(new app.expert.action.SortToggleListener(this));

        AppCompatTextView txtTitle = inflatedView.findViewById(R.id.txt_title);
        ImageButton btnBack = inflatedView.findViewById(R.id.btn_back);

        txtTitle.setText(getArguments().getString("cat_name"));

        btnBack.setOnClickListener(new app.expert.action.ExpertListBackListener(this));

        searchField.addTextChangedListener(new SearchTextWatcher(this));

        setupList();


        return inflatedView;

    }

    @Override
    public void onCitySelected(int id, String name) {
        // A chosen city turns the button blue, stores its id and reloads from page 0, which drops
        // the pages loaded for the previous city.
        cityButton.setText(name);
        cityButton.setBackgroundResource(R.drawable.bg_blue4);
        cityId = id;
        loadData();
    }

}
