/*
 * Fetches the user's tickets from the giveTicket service page by page, keyed by token, the stored
 * user id and currentPage. onCreateView sets these fields and the adapter before it calls
 * bindViews and setupList. The first reply reaches TicketListUpdater through a TicketsCallback.
 * Each later reply swaps the trailing load-more row for the new tickets and appends the row again
 * while pages remain.
 */
package com.calmelin.moshaverino.Fragments.Support;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MyTicketAdapter;
import app.api.ApiClient;
import app.expert.list.PagedListFragment;
import app.model.TopicItem;
import app.model.page.TopicPage;
import app.ticket.ui.TicketButtonListener;
import app.ticket.ui.TicketListUpdater;

import com.calmelin.moshaverino.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged list of the user's support tickets (give_ticket). The first page goes through
 * TicketListUpdater; later pages are appended here, with a load-more row while pages remain.
 */
public class MyTicketFragment extends PagedListFragment {
    public static final int ticketCode = 0;
    public String token, userId;
    public MyTicketAdapter adapter;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_ticket, container, false);
        // Resetting to 0 on every view creation means a recreated view requests the first page
        // again.
        currentPage = 0;
        token = "YOUR_API_KEY";
        // An absent "id" preference yields an empty user id for every request.
        userId = getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("id", "");
        emptyView = rootView.findViewById(R.id.txt_empty);
        // createAdapter returns this field, so it must be assigned before anything asks for the
        // adapter. The adapter also receives the fragment itself.
        adapter = new MyTicketAdapter(getContext(), this);
        TextView title = rootView.findViewById(R.id.txt_title);
        AppCompatImageButton back = rootView.findViewById(R.id.btn_back);
        title.setText("تیکت های من");
        back.setOnClickListener(new TicketButtonListener(back));
        bindViews();
        setupList();
        return rootView;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Returns the same instance on each call, never a new adapter.
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_ticket;
    }

    @Override
    public void loadData() {
        // The anonymous TicketsCallback is what TicketListUpdater receives as "this", and the
        // updater reaches the fragment through its owner field.
        ApiClient.getInstance().createService().giveTicket(token, userId, currentPage).enqueue(new TicketsCallback() {
            @Override
            public void onResponse(Call<TopicPage> call, Response<TopicPage> response) {
                if (response.isSuccessful()) {
                    // The first page is handled 200 ms later by TicketListUpdater.
                    new Handler().postDelayed(new TicketListUpdater(this, response), 200);
                } else {
                    // An unsuccessful HTTP reply reaches showError with a null throwable. A
                    // network failure passes the real Throwable instead.
                    showError(null);
                }
            }

            @Override
            public void onFailure(Call<TopicPage> call, Throwable t) {
                showError(t);
            }
        });
    }

    @Override
    public void loadNextPage() {
        // currentPage only advances after a successful reply below, so a failed request leaves it
        // unchanged.
        ApiClient.getInstance().createService().giveTicket(token, userId, currentPage).enqueue(new Callback<TopicPage>() {
            @Override
            public void onResponse(Call<TopicPage> call, Response<TopicPage> response) {
                // A non-successful reply changes nothing here: the load-more row stays and no
                // retry state is set.
                if (response.isSuccessful()) {
                    // The load-more placeholder row goes before the new page is appended.
                    adapter.showLoadMore = false;
                    // This relies on the list ending with the load-more row added by an earlier
                    // page.
                    int removeIndex = adapter.items.size() - 1;
                    adapter.items.remove(removeIndex);
                    adapter.notifyItemRemoved(removeIndex);
                    currentPage++;
                    totalPages = response.body().getPages();
                    List<TopicItem> tickets = response.body().getList();
                    adapter.appendItems(tickets);
                    canLoadMore = true;
                    // With 3 pages, the reply that raises currentPage to 3 still adds the
                    // load-more row (3 <= 3). The reply that raises it to 4 sets reachedEnd
                    // instead.
                    if (currentPage <= totalPages) {
                        adapter.addLoadMoreItem();
                    } else {
                        reachedEnd = true;
                    }
                }
            }

            @Override
            public void onFailure(Call<TopicPage> call, Throwable t) {
                // The last row turns into the retry button; its click calls refresh().
                adapter.loadFailed = true;
                // Only the last row is redrawn; currentPage and the loaded items stay as they
                // were.
                adapter.notifyItemChanged(adapter.items.size() - 1);
            }
        });
    }

    // The first-page callback, named so that TicketListUpdater can reach the fragment
    public abstract class TicketsCallback implements Callback<TopicPage> {
        /**
         * Publishes the enclosing fragment as a field, because another class cannot otherwise
         * reach an anonymous subclass's outer instance.
         */
        public final MyTicketFragment owner = MyTicketFragment.this;
    }
}
