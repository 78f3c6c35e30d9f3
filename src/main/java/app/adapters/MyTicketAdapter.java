/*
 * Shows a paged list of ticket topics in a RecyclerView, with an optional last row that shows
 * either a progress animation or a retry button. The list grows through appendItems. Once
 * addLoadMoreItem has appended a blank placeholder and set showLoadMore, the last position is
 * bound as the load-more row. While loadFailed is true that row shows retry instead of progress.
 * Its retry button clears the flag, redraws the row with the animation and calls the Refreshable
 * to fetch again.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.R;

import java.util.ArrayList;
import java.util.List;

import app.model.TopicItem;
import app.network.api.Refreshable;

public class MyTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<TopicItem> items;
    /**
     * Called by the load-more row's retry button to fetch the next page again.
     */
    public Refreshable retryListener;
    public boolean showLoadMore = false;
    /**
     * When true, the load-more row shows the retry button instead of the progress animation.
     */
    public boolean loadFailed = false;

    public MyTicketAdapter(Context context, Refreshable lstn) {
        this.context = context;
        this.retryListener = lstn;
        this.items = new ArrayList<>();
    }

    // The last row is the load-more row once paging has started.
    @Override
    public int getItemViewType(int position) {
        if (position == items.size() - 1 && showLoadMore)
            return 1;
        else return 0;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 leaves this null, and null is returned.
        RecyclerView.ViewHolder vh = null;
        LayoutInflater ly = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                View ticketView = ly.inflate(R.layout.item_my_ticket, parent, false);
                vh = new MyTicketViewHolder(ticketView);
                break;
            case 1:
                View progressView = ly.inflate(R.layout.item_progress, parent, false);
                vh = new LoadMoreViewHolder(progressView);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                MyTicketViewHolder myTicketVh = (MyTicketViewHolder) holder;
                // With showLoadMore true, the blank placeholder is never read here, since its
                // position binds as type 1.
                TopicItem topicItem = items.get(position);
                myTicketVh.titleView.setText(topicItem.getTopic());
                myTicketVh.descriptionView.setText(topicItem.getDescription());

                // Only night mode sets a background; in any other mode the card keeps the
                // background it already has.
                int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                switch (currentNightMode) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        break;

                    case Configuration.UI_MODE_NIGHT_YES:
                        myTicketVh.container.setBackgroundResource(R.drawable.slc_black1);
                        break;
                }
                break;

            case 1: {
                LoadMoreViewHolder loadMoreVh = (LoadMoreViewHolder) holder;
                if (loadFailed) {
                    loadMoreVh.retryButton.setVisibility(View.VISIBLE);
                    loadMoreVh.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreVh.retryButton.setVisibility(View.GONE);
                    loadMoreVh.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            }

        }
    }

    /**
     * Adds each ticket at the end and notifies one insertion per item, so rows animate in one by
     * one.
     */
    public void appendItems(List<TopicItem> tickets) {
        for (TopicItem item : tickets) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    public void addLoadMoreItem() {
        showLoadMore = true;
        // A blank topic stands in for the load-more row so getItemCount counts it; showLoadMore is
        // set first so the new last position binds as type 1.
        TopicItem emptyItem = new TopicItem();
        items.add(emptyItem);
        notifyItemInserted(items.size() - 1);
    }


    public class MyTicketViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, descriptionView;
        public LinearLayout container;

        public MyTicketViewHolder(View itemView) {
            super(itemView);
            // These IDs must exist in item_my_ticket; a missing one leaves its field null and the
            // later setText call throws.
            titleView = itemView.findViewById(R.id.txt_title);
            descriptionView = itemView.findViewById(R.id.txt_description);
            container = itemView.findViewById(R.id.ly_myTicket);
        }
    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LottieAnimationView progressBar;
        public ImageButton retryButton;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.loadmore_progress);
            retryButton = itemView.findViewById(R.id.loadmore_retry);
            retryButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clearing the flag and rebinding the last row swaps the retry button back to the
            // progress animation before the reload starts.
            loadFailed = false;
            notifyItemChanged(items.size() - 1);
            retryListener.refresh();
        }
    }
}
