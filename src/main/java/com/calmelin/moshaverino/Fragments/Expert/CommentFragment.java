package com.calmelin.moshaverino.Fragments.Expert;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CommentAdapter;
import app.api.ApiClient;
import app.expert.list.PagedListFragment;
import app.expert.action.BackButtonListener;
import app.model.Comment;
import app.model.page.ItemPageHolder;
import app.network.api.ApiService;

import com.calmelin.moshaverino.R;

import h.d_2;
import h.f_2;
import h.u;

import java.util.List;

/**
 * Paged comment list for one doctor. The first page is keyed by the "doctor_id" argument, later
 * pages by the "id" value in shared_pref.
 */
public class CommentFragment extends PagedListFragment {

    public static final int startPage = 0;
    public CommentAdapter commentAdapter;
    public TextView emptyText;
    public View rootView2;

    @Override
    public RecyclerView.Adapter createAdapter() {
        return commentAdapter;
    }

    @Override
    public void loadData() {
        ApiService api = ApiClient.getInstance().createService();
        // loadNextPage reads the doctor from shared preferences instead. Both sources must hold
        // the same id, or later pages come from another doctor's list.
        api.getDoctorComments("API_KEY_PLACEHOLDER",h.getString("doctor_id"),currentPage).w(new f_2<ItemPageHolder>() {
                    @Override
                    public void a(d_2<ItemPageHolder> call, Throwable t) {
                        t.printStackTrace();
                        showError(t);
                    }

                    @Override
                    public void b(d_2<ItemPageHolder> call, u<ItemPageHolder> response) {
                        if (response.a()){
                            // Handling is deferred 200 ms. A Handler created without a Looper
                            // binds to the calling thread's looper, which must exist.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // getList is not null-checked. An empty first page shows
                                    // txt_empty and stops there, with no footer.
                                    if (((ItemPageHolder)response.b).getList().isEmpty()){
                                        emptyText.setVisibility(View.VISIBLE);
                                        progressView.setVisibility(View.GONE);
                                    }else {
                                        currentPage++;
                                        List<Comment> archivePage = ((ItemPageHolder)response.b).getList();
                                        progressView.setVisibility(View.GONE);
                                        commentAdapter.addItems(archivePage);
                                        totalPages = ((ItemPageHolder)response.b).getPages();
                                        // After the increment currentPage is the next page. The
                                        // footer stays while it is ≤ totalPages, otherwise
                                        // reachedEnd ends paging.
                                        if (currentPage <= totalPages) {
                                            commentAdapter.addFooter();
                                        } else {
                                            reachedEnd = true;
                                        }
                                    }
                                }
                            },200);
                        }
                    }
                });

    }


    @Override
    public void loadNextPage() {

        ApiService api = ApiClient.getInstance().createService();
        final SharedPreferences sharedPref = o().getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
        // Defaults to an empty string when "id" was never stored.
        String number=sharedPref.getString("id","");
        api.getDoctorComments("API_KEY_PLACEHOLDER",number, currentPage).w(new f_2<ItemPageHolder>() {
            @Override
            public void a(d_2<ItemPageHolder> call, Throwable t) {
                t.printStackTrace();
                getErrorMessage(t);
                // mark the footer as failed and refresh it
                commentAdapter.footerError = true;
                // Takes the footer to be the last entry of items. The index is -1 when items is
                // empty.
                commentAdapter.d(commentAdapter.items.size() - 1);
            }

            @Override
            public void b(d_2<ItemPageHolder> call, u<ItemPageHolder> response) {
                if (response.a()) {
                    // drop the loading footer
                    commentAdapter.footerAdded = false;
                    int last = commentAdapter.items.size() - 1;
                    if (commentAdapter.items.get(last) != null) {
                        commentAdapter.items.remove(last);
                        commentAdapter.f(last);
                    }
                    currentPage++;
                    totalPages = ((ItemPageHolder) response.b).getPages();
                    List<Comment> archivePage = ((ItemPageHolder) response.b).getList();
                    commentAdapter.addItems(archivePage);
                    // canLoadMore is set back only when response.a() holds. The failure path
                    // leaves it unchanged.
                    canLoadMore = true;
                    if (currentPage <= totalPages) {
                        commentAdapter.addFooter();
                    } else {
                        reachedEnd = true;
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Inflates the same layout that getLayoutId names. rootView is set before bindViews(), and
       // commentAdapter is built before setupList(), because createAdapter returns that field.
       rootView2 = inflater.inflate(R.layout.fragment_more, container, false);
        rootView = rootView2;
        bindViews();

        commentAdapter = new CommentAdapter(o(), this);
        emptyText = (TextView) rootView2.findViewById(R.id.txt_empty);

        TextView title = (TextView) rootView2.findViewById(R.id.txt_title);
        AppCompatImageButton button = (AppCompatImageButton) rootView2.findViewById(R.id.btn_back);

        title.setText("نظرات");
        button.setOnClickListener(new BackButtonListener(button));
        setupList();
        return rootView2;
    }

}
