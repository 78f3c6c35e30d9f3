/*
 * Shows a paged list of comments for one doctor in a fragment with a title and a back button.
 * onCreateView inflates the layout, binds the inherited views, creates the adapter and sets up the
 * list. loadData fetches the page in currentPage and shows it after a 200 ms delay, or shows the
 * empty text when the reply has no items. loadNextPage removes the loading footer, appends the
 * next page and adds a new footer while pages remain. Both advance currentPage only on success,
 * and both share totalPages, reachedEnd and canLoadMore with the inherited paging base.
 */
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

import app.adapters.HorizontalCommentAdapter;
import app.api.ApiClient;
import app.expert.list.PagedListFragment;
import app.expert.action.BackButtonListener;
import app.model.Comment;
import app.model.page.CommentPage;
import app.network.api.ApiService;

import com.calmelin.moshaverino.R;


import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged comment list for one doctor. Every page is keyed by the "doctor_id" argument.
 */
public class CommentFragment extends PagedListFragment {

    public static final int startPage = 0;
    public HorizontalCommentAdapter commentAdapter;
    public TextView emptyText;
    public View inflatedView;

    @Override
    public RecyclerView.Adapter createAdapter() {
        return commentAdapter;
    }

    @Override
    public void loadData() {
        ApiService api = ApiClient.getInstance().createService();
        // Throws NullPointerException if the fragment was created without an arguments bundle.
        api.getDoctorComments("API_KEY_PLACEHOLDER",getArguments().getString("doctor_id"),currentPage).enqueue(new Callback<CommentPage>() {
                    @Override
                    public void onFailure(Call<CommentPage> call, Throwable t) {
                        t.printStackTrace();
                        showError(t);
                    }

                    @Override
                    public void onResponse(Call<CommentPage> call, Response<CommentPage> response) {
                        if (response.isSuccessful()){
                            // The new Handler posts to the looper of the thread running this
                            // callback, and the list update runs 200 ms after the reply arrives.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The body and its list are taken as non-null. Only an empty
                                    // list gets special handling.
                                    if (response.body().getList().isEmpty()){
                                        emptyText.setVisibility(View.VISIBLE);
                                        progressView.setVisibility(View.GONE);
                                    }else {
                                        currentPage++;
                                        List<Comment> comments = response.body().getList();
                                        progressView.setVisibility(View.GONE);
                                        commentAdapter.addItems(comments);
                                        totalPages = response.body().getPages();
                                        // Example: loading page 2 of 3 moves currentPage to 3, and
                                        // 3 <= 3 adds a footer. After page 3 it becomes 4, and 4 >
                                        // 3 sets reachedEnd.
                                        if (currentPage <= totalPages) {
                                            commentAdapter.addFooter();
                                        } else {
                                            reachedEnd = true;
                                        }
                                    }
                                }
                            },200);
                        } else {
                            showError(null);
                        }
                    }
                });

    }


    @Override
    public void loadNextPage() {

        ApiService api = ApiClient.getInstance().createService();
        final SharedPreferences sharedPref = getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
        // Later pages ask for the same doctor as the first one.
        String doctorId=getArguments().getString("doctor_id");
        api.getDoctorComments("API_KEY_PLACEHOLDER",doctorId, currentPage).enqueue(new Callback<CommentPage>() {
            @Override
            public void onFailure(Call<CommentPage> call, Throwable t) {
                t.printStackTrace();
                // The message built from the failure is not shown here. The footer's retry flag is
                // what changes.
                getErrorMessage(t);
                // mark the footer as failed and refresh it
                commentAdapter.isRetryShown = true;
                // Only the last row is redrawn, since that is the footer position.
                commentAdapter.notifyItemChanged(commentAdapter.comments.size() - 1);
            }

            @Override
            public void onResponse(Call<CommentPage> call, Response<CommentPage> response) {
                if (response.isSuccessful()) {
                    // drop the loading footer
                    commentAdapter.hasFooter = false;
                    // Expects at least one entry. The last entry is taken as the footer slot and
                    // is removed only when it is non-null.
                    int last = commentAdapter.comments.size() - 1;
                    if (commentAdapter.comments.get(last) != null) {
                        commentAdapter.comments.remove(last);
                        commentAdapter.notifyItemRemoved(last);
                    }
                    currentPage++;
                    // totalPages is taken from every reply, so the end check below uses the latest
                    // count.
                    totalPages = response.body().getPages();
                    List<Comment> comments = response.body().getList();
                    commentAdapter.addItems(comments);
                    // canLoadMore is set back only when isSuccessful() holds. The failure path
                    // leaves it unchanged.
                    canLoadMore = true;
                    if (currentPage <= totalPages) {
                        commentAdapter.addFooter();
                    } else {
                        reachedEnd = true;
                    }
                } else {
                    // A non-2xx reply sets the same retry state as a network failure.
                    commentAdapter.isRetryShown = true;
                    commentAdapter.notifyItemChanged(commentAdapter.comments.size() - 1);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // onCreateView inflates this same layout directly.
        return R.layout.fragment_more;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       inflatedView = inflater.inflate(R.layout.fragment_more, container, false);
        // rootView is assigned before the inherited bindViews() is called.
        rootView = inflatedView;
        bindViews();

        // The adapter is created before setupList(), so createAdapter() returns it rather than
        // null from then on.
        commentAdapter = new HorizontalCommentAdapter(getContext(), this);
        emptyText = (TextView) inflatedView.findViewById(R.id.txt_empty);

        TextView title = (TextView) inflatedView.findViewById(R.id.txt_title);
        AppCompatImageButton button = (AppCompatImageButton) inflatedView.findViewById(R.id.btn_back);

        title.setText("نظرات");
        // The listener receives the button itself, not the fragment.
        button.setOnClickListener(new BackButtonListener(button));
        setupList();
        return inflatedView;
    }

}
