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

import app.client.core.adapters.ExpertAdapter;
import app.api.ApiClient;
import app.model.DoctorSummary;
import app.model.page.ItemPage;
import app.ui.listeners.PagedListActivity;
import app.ui.listeners.ReferDoctorsCloseListener;
import app.ui.listeners.ReferDoctorsResultTask;
import app.ui.listeners.SearchTextWatcher;

import com.calmelin.moshaverino.R;

import h.f_2;
import h.u;

import java.util.List;

public class ReferDoctorsActivity extends PagedListActivity implements ExpertAdapter.ExpertListener{

    public String searchKey , userId;
    public List<DoctorSummary> doctors;

    public AppCompatTextView emptyText;
    public ExpertAdapter adapter;
    public EditText searchEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();
        searchKey = "YOUR_API_SECRET";
        userId = getSharedPreferences("shared_pref", MODE_PRIVATE).getString("id","");

        emptyText = findViewById(R.id.txt_empty);
        searchEditText = findViewById(R.id.searchEditText);

        adapter = new ExpertAdapter(this, this, "money" , false, true);
        adapter.listener = this;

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
    public RecyclerView.e_2 createAdapter() {
        return adapter;
    }

    @Override
    public void loadData() {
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
                .searchDoctors(searchKey, userId , "search",searchEditText.getText().toString(), loadedPages)
                .w(new f_2<ItemPage>() {
            @Override
            public void b(h.d_2<ItemPage> call, u<ItemPage> response) {
                if (response.a()) {

                    Log.i("final1", "loadFirstPage: "+response.b.getList().toString());
                    new Handler().postDelayed(new ReferDoctorsResultTask(this, response), 200);

                }
            }

            @Override
            public void a(h.d_2<ItemPage> call, Throwable t) {
                showError(t);
                Log.d("test555", "onFailure: " +t.getMessage());
            }
        });
    }

    @Override
    public void loadNextPage() {
        ApiClient.getInstance().createService()
                .searchDoctors(searchKey, userId , "search", searchEditText.getText().toString(), loadedPages)
                .w(new f_2<ItemPage>() {
            @Override
            public void b(h.d_2<ItemPage> call, u<ItemPage> response) {
                if (response.a()) {
                    adapter.removeLoading();
                    loadedPages++;
                    totalPages = response.b.getPages();

                    // add loaded doctors to the adapter

                    List<DoctorSummary> doctors = response.b.getList();
                    ReferDoctorsActivity.this.doctors.addAll(doctors);
                    adapter.addItems(doctors);

                    // check if all pages are loaded
                    canLoadMore = true;
                    if (loadedPages <= totalPages) {
                        adapter.showLoading();

                    } else reachedEnd = true;
                }
            }

            @Override
            public void a(h.d_2<ItemPage> call, Throwable t) {
                t.printStackTrace();
                adapter.setError(true, getErrorMessage(t));
            }
        });
    }
}
