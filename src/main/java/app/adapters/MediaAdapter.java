/*
 * Shows Banner entries as media cards with a title and a picture, plus a load-more footer that
 * uses the same placeholder scheme as the expert list. showLoading appends an empty Banner and
 * sets loadingShown, and while that flag holds, getItemViewType reports the last position as type
 * 1. The footer shows a progress bar, or a retry button when errorShown is set. A retry click
 * clears the error, rebinds the footer and calls listener.refresh(). The holders look up their
 * views by ID in their constructors instead of using binding classes.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Banner;
import app.network.api.Refreshable;

import com.calmelin.moshaverino.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * loadingShown marks the last entry of items as the footer placeholder. errorShown chooses the
     * retry button over the progress bar.
     */
    public boolean loadingShown, errorShown;
    public List<Banner> items;
    public Context context;
    /**
     * Called from the footer's retry button.
     */
    public Refreshable listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        switch (viewType) {
            case 0:
                // Type 0 inflates a media card; type 1 inflates the progress footer.
                v = inflater.inflate(R.layout.item_media, parent, false);
                viewHolder = new MediaViewHolder(v);
                break;
            case 1:
                v = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 0:
                MediaViewHolder viewHolder = (MediaViewHolder) holder;
                // Reads the banner at the holder's adapter position.
                Banner item = items.get(holder.getAdapterPosition());

                viewHolder.titleView.setText(item.getTitle());

                // Glide shows the logowhite drawable until the banner photo loads.
                Glide.with(context)
                    .load(item.getPhoto())
                    .placeholder(context.getDrawable(R.drawable.logowhite))
                    .into(((MediaViewHolder) holder).imageView);

                // A new VideoClickListener holding this adapter and item is attached on each bind.
                holder.itemView.setOnClickListener(new VideoClickListener(this, item));

                // Only the night-yes value of the masked uiMode swaps the card container's
                // background.
                int currentNightMode = context.getResources().getConfiguration().uiMode &
                            Configuration.UI_MODE_NIGHT_MASK;
                switch (currentNightMode) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        // Night mode is not active, we're using the light theme
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        // Night mode is active, we're using dark theme
                        ((MediaViewHolder) holder).container.setBackgroundResource(R.drawable.slc_black1);
                        break;
                }

                break;

            case 1:
                LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
                // Shows exactly one footer view: the retry button on error, otherwise the progress
                // bar.
                if (errorShown) {
                    loadMoreHolder.progressBar.setVisibility(View.GONE);
                    loadMoreHolder.retryButton.setVisibility(View.VISIBLE);
                } else {
                    loadMoreHolder.progressBar.setVisibility(View.VISIBLE);
                    loadMoreHolder.retryButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void addItems(List<Banner> newItems) {
        // Each insertion is notified at the new last index, so adding 2 items to 4 notifies
        // positions 4 and 5.
        for (Banner item : newItems) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 6 banners plus the placeholder (size 7) and loadingShown set, position 6 is the
        // footer and positions 0 to 5 are cards.
        return (position == items.size() - 1 && loadingShown) ? 1 : 0;
    }

    public void showLoading() {
        loadingShown = true;
        // An empty Banner fills the footer slot. It is never bound as a card, because its position
        // reports type 1.
        Banner item = new Banner();
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public MediaAdapter(Context context, Refreshable listener) {
        this.context = context;
        this.listener = listener;
        this.loadingShown = false;
        this.errorShown = false;
        this.items = new ArrayList<>();
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView titleView;
        public LinearLayout container;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);

            // These lookups are not checked. A missing ID leaves a null field, which fails only
            // when onBindViewHolder uses it.
            titleView = itemView.findViewById(R.id.txt_title);
            imageView = itemView.findViewById(R.id.img_media);
            container = itemView.findViewById(R.id.ly_media);
        }
    }


    public class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View progressBar;
        public ImageButton retryButton;

        public LoadMoreViewHolder(View view) {
            super(view);
            // Kept as a plain View because only its visibility is changed.
            progressBar = view.findViewById(R.id.loadmore_progress);
            retryButton = view.findViewById(R.id.loadmore_retry);
            retryButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Sets the outer adapter's flag and rebinds the last row, which must be the footer, so
            // it shows the progress bar again before the refresh is requested.
            errorShown = false;
            notifyItemChanged(items.size() - 1);
            listener.refresh();
        }
    }
}
