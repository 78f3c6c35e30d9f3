/*
 * Shows a searchable, paged list of doctors filtered by the text in a search box and fetched
 * through getRefererDoctor. It fills in PagedListActivity's hooks. loadData resets paging and
 * fetches the first page, handing a successful response to ReferDoctorsResultTask after a short
 * delay. loadNextPage appends later pages to both the doctors list and the adapter. onCreate
 * attaches a SearchTextWatcher to the search box and a close listener to the back button.
 */
package com.calmelin.moshaverino.Activitys;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ExpertListAdapter;
import app.api.ApiClient;
import app.model.DoctorSummary;
import app.model.page.ItemPage;
import app.ui.listeners.PagedListActivity;
import app.ui.listeners.ReferDoctorsCloseListener;
import app.ui.listeners.ReferDoctorsResultTask;
import app.ui.listeners.SearchTextWatcher;

import com.calmelin.moshaverino.R;


import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferDoctorsActivity extends PagedListActivity implements ExpertListAdapter.ExpertListener{

    public String searchKey , userId;
    public List<DoctorSummary> doctors;

    public AppCompatTextView emptyText;
    public ExpertListAdapter adapter;
    public EditText searchEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();
        searchKey = "YOUR_API_SECRET";
        // The user id comes from the private shared_pref preferences under key id, falling back to
        // an empty string when absent.
        userId = getSharedPreferences("shared_pref", MODE_PRIVATE).getString("id","");

        emptyText = findViewById(R.id.txt_empty);
        searchEditText = findViewById(R.id.searchEditText);

        // createAdapter returns this field, so it stays null until this line runs; setupRecycler
        // is called only after it.
        adapter = new ExpertListAdapter(this, this, "money" , false, true);
        adapter.expertListener = this;

        setupRecycler();

        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        TextView title = (TextView) findViewById(R.id.txt_title);
        ImageButton btnBack = findViewById(R.id.btn_back);

        title.setText("ارجاع");
        btnBack.setOnClickListener(new ReferDoctorsCloseListener(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refer_doctors;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public void loadData() {
        // Hides any earlier error or empty message and resets paging, so a new search starts from
        // page 0 with an empty adapter.
        if(errorLayout.getVisibility() == View.VISIBLE){
            errorLayout.setVisibility(View.GONE);
        }
        if(emptyText.getVisibility() == View.VISIBLE){
            emptyText.setVisibility(View.GONE);
        }
        loadedPages = 0;
        reachedEnd = false;
        adapter.clear();
        canLoadMore = true;
        progressView.setVisibility(View.VISIBLE);
        ApiClient.getInstance().createService()
                .getRefererDoctor(searchKey, userId , "search",searchEditText.getText().toString(), loadedPages).enqueue(new DoctorsCallback(this) {
            @Override
            public void onResponse(Call<ItemPage> call, Response<ItemPage> response) {
                if (response.isSuccessful()) {

                    Log.i("final1", "loadFirstPage: "+response.body().getList().toString());
                    // Handler() binds to the current thread's looper, which is the main thread for
                    // Retrofit callbacks on Android, and the page is applied 200 ms later.
                    // Responses that are not successful are ignored here.
                    new Handler().postDelayed(new ReferDoctorsResultTask(this, response), 200);

                }
            }

            @Override
            public void onFailure(Call<ItemPage> call, Throwable t) {
                showError(t);
                Log.d("test555", "onFailure: " +t.getMessage());
            }
        });
    }

    @Override
    public void loadNextPage() {
        // The request uses loadedPages before it is incremented, so the page number sent equals
        // the count of pages already loaded.
        ApiClient.getInstance().createService()
                .getRefererDoctor(searchKey, userId , "search", searchEditText.getText().toString(), loadedPages).enqueue(new Callback<ItemPage>() {
            @Override
            public void onResponse(Call<ItemPage> call, Response<ItemPage> response) {
                if (response.isSuccessful()) {
                    adapter.removeLoading();
                    loadedPages++;
                    totalPages = response.body().getPages();

                    // add loaded doctors to the adapter

                    List<DoctorSummary> doctors = response.body().getList();
                    ReferDoctorsActivity.this.doctors.addAll(doctors);
                    adapter.addItems(doctors);

                    // check if all pages are loaded
                    canLoadMore = true;
                    // With totalPages 2, reaching loadedPages 1 or 2 shows another loading footer,
                    // while reaching 3 sets reachedEnd; canLoadMore is set true either way.
                    if (loadedPages <= totalPages) {
                        adapter.showLoading();

                    } else reachedEnd = true;
                }
            }

            @Override
            public void onFailure(Call<ItemPage> call, Throwable t) {
                t.printStackTrace();
                // A failed page leaves loadedPages unchanged and shows the error inside the
                // adapter, using the message from getErrorMessage.
                adapter.setError(true, getErrorMessage(t));
            }
        });
    }

    /**
     * The first-page get_referer_doctor callback; the task that applies the page reaches the
     * activity through it.
     */
    public abstract static class DoctorsCallback implements Callback<ItemPage> {
        public final ReferDoctorsActivity activity;

        public DoctorsCallback(ReferDoctorsActivity activity) {
            this.activity = activity;
        }
    }
}
