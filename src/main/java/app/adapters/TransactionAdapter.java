/*
 * Shows a paged list of schedule entries with an amount, day and date, description, time and an
 * increase or decrease icon, plus a loading footer. addFooter appends a blank ScheduleEntry and
 * sets isLoading, which makes getItemViewType report the last position as the footer.
 * setFooterState switches the footer between progress and retry. removeFooter clears the flag and
 * drops the last entry. The footer's retry button switches it back to progress and calls
 * loadMoreListener. Both setFooterState and removeFooter act on the last entry, so they expect the
 * footer from addFooter to still be last.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.model.ScheduleEntry;
import app.network.api.Refreshable;
import app.ui.binding.LoadMoreBinding;
import app.ui.binding.ItemTransactionBinding;
import me.grantland.widget.AutofitTextView;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * While isLoading is set, the last entry is the blank placeholder added by addFooter.
     */
    public List<ScheduleEntry> items;
    public DecimalFormat priceFormat;
    /**
     * True from addFooter until removeFooter, and decides whether the last position is drawn as
     * the footer.
     */
    public boolean isLoading = false;
    /**
     * Written only by setFooterState: the retry button shows when true, the progress animation
     * when false.
     */
    public boolean showRetry = false;
    /**
     * Not assigned in this class, so a caller must set it before the retry button can be pressed.
     */
    public Refreshable loadMoreListener;

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public ItemTransactionBinding binding;
        public TransactionViewHolder(ItemTransactionBinding binding) {
            super(binding.rootView);

            this.binding = binding;
        }
    }

    public class TransactionFooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LoadMoreBinding binding;

        public TransactionFooterViewHolder(LoadMoreBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            binding.retryButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passing false rebinds the footer with the progress animation before the reload is
            // requested.
            setFooterState(false,null);
            // the screen reloads the page that failed
            loadMoreListener.refresh();
        }
    }

    public TransactionAdapter(Context context)
    {
        this.items = new ArrayList<ScheduleEntry>();
        priceFormat = new DecimalFormat("#,##0");
    }

    /**
     * Entries go to the end of items, each with its own insert notification.
     */
    public void addItems(List<ScheduleEntry> itemList) {
        for (ScheduleEntry entry : itemList) {
            items.add(entry);
            notifyItemInserted(items.size()-1);
        }
    }

    public void addFooter() {
        isLoading = true;
        ScheduleEntry entry = new ScheduleEntry();
        items.add(entry);
        notifyItemInserted(items.size()-1);
    }

    /**
     * Only the flag is stored; notifying the last position makes the footer rebind and read
     * showRetry again.
     */
    public void setFooterState(boolean showRetry, String message) {
        this.showRetry = showRetry;
        notifyItemChanged(items.size()-1);
    }

    /**
     * Removes whatever entry is last. The list must not be empty, since position would be -1 and
     * get would throw.
     */
    public void removeFooter() {
        isLoading = false;
        int position = items.size()-1;
        ScheduleEntry entry = items.get(position);
        // The placeholder made by addFooter is never null, so it always passes this check.
        if (entry != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        // viewType comes from getItemViewType: 0 for an entry row, 1 for the footer; any other
        // value returns null.
        switch (viewType){

            case 0:
                View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transation, parent, false);
                int id;
                // Each required child is looked up in turn, with id tracking the one being tried,
                // so a null result leads to an exception naming that view.
                if ((id = R.id.img1) != 0) {
                    ImageView imageView = (ImageView) rootView.findViewById(R.id.img1);
                    if (imageView != null) {
                        if ((id = R.id.img2) != 0) {
                            ImageView imageView2 = (ImageView) rootView.findViewById(R.id.img2);
                            if (imageView2 != null) {
                                if ((id = R.id.img3) != 0) {
                                    ImageView imageView3 = (ImageView) rootView.findViewById(R.id.img3);
                                    if (imageView3 != null) {
                                        if ((id = R.id.img_state_transaction) != 0) {
                                            ImageView imageView4 = (ImageView) rootView.findViewById(R.id.img_state_transaction);
                                            if (imageView4 != null) {
                                                if ((id = R.id.txt_day_date) != 0) {
                                                    AutofitTextView autofitTextView = (AutofitTextView) rootView.findViewById(R.id.txt_day_date);
                                                    if (autofitTextView != null) {
                                                        if ((id = R.id.txt_description) != 0) {
                                                            AutofitTextView autofitTextView2 = (AutofitTextView) rootView.findViewById(R.id.txt_description);
                                                            if (autofitTextView2 != null) {
                                                                if ((id = R.id.txt_price) != 0) {
                                                                    AutofitTextView autofitTextView3 = (AutofitTextView) rootView.findViewById(R.id.txt_price);
                                                                    if (autofitTextView3 != null) {
                                                                        if ((id = R.id.txt_time) != 0) {
                                                                            AutofitTextView autofitTextView4 = (AutofitTextView) rootView.findViewById(R.id.txt_time);
                                                                            if (autofitTextView4 != null) {
                                                                                // The layout's root must itself be a LinearLayout.
                                                                                LinearLayout linearLayout = (LinearLayout) rootView;
                                                                                final ItemTransactionBinding binding = new ItemTransactionBinding(linearLayout, imageView, imageView2, imageView3, imageView4, autofitTextView, autofitTextView2, autofitTextView3, autofitTextView4);
                                                                                TransactionViewHolder viewHolder = new TransactionViewHolder(binding);
                                                                                return viewHolder;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

            case 1:
                final LoadMoreBinding binding = LoadMoreBinding.inflate(layoutInflater, parent, false);
                holder = new TransactionFooterViewHolder(binding);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                TransactionViewHolder tnxviewHolder = (TransactionViewHolder) holder;

                ScheduleEntry entry = items.get(position);
                // The row is filled from the entry at the holder's adapter position.
                final ScheduleEntry item = items.get(holder.getAdapterPosition());
                // getValue must be a numeric string; it is multiplied by 10 before grouping, so
                // "2500" becomes 25000 and shows as "25,000" followed by a fixed unit word.
                tnxviewHolder.binding.priceText.setText(priceFormat.format(Long.parseLong(item.getValue())*10) + " " + "ریال");
                tnxviewHolder.binding.dayDateText.setText(item.getDay() + " " + item.getDate());
                tnxviewHolder.binding.descriptionText.setText(item.getDescription());
                tnxviewHolder.binding.timeText.setText(item.getTime());

                // Only the exact string "inc" gets the increase icon; any other type, including a
                // different letter case, shows the decrease icon.
                if (item.getType().equals("inc")) {
                    tnxviewHolder.binding.stateImage.setImageResource(R.drawable.ic_inc);
                }else {
                    tnxviewHolder.binding.stateImage.setImageResource(R.drawable.ic_dec);
                }

                break;
            case 1:
                TransactionFooterViewHolder footerViewHolder = (TransactionFooterViewHolder) holder;
                // Exactly one of the retry button and the progress animation is visible, chosen by
                // showRetry.
                if (showRetry) {
                    footerViewHolder.binding.retryButton.setVisibility(View.VISIBLE);
                    footerViewHolder.binding.progressAnimation.setVisibility(View.GONE);
                }
                else {
                    footerViewHolder.binding.retryButton.setVisibility(View.GONE);
                    footerViewHolder.binding.progressAnimation.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with two entries plus a footer while isLoading is true, the size is 3 and
        // position 2 returns 1.
        if (position == items.size() - 1 && isLoading) {
            return 1; // Footer
        }
        else {
            return 0; // Normal item
        }
    }

}
