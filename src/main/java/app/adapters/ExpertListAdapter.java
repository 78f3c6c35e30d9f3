/*
 * Shows a paged list of DoctorSummary records as expert cards, with a footer row at the end that
 * shows either a loading animation or a retry button. The footer has no slot of its own.
 * showLoading appends an empty DoctorSummary and sets loadingShown, and getItemViewType then
 * reports type 1 for the last position, so the last entry of items acts as the footer while
 * loading. A page is expected to follow the order showLoading, then removeLoading or
 * removeLoadingFooter, then addItems. setError switches the footer to its retry state, and a retry
 * click clears the error and calls loadMoreListener.refresh(). clear empties the list and resets
 * both flags.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DoctorSummary;
import app.network.api.Refreshable;
import app.ui.binding.ItemExpertBinding;
import app.ui.binding.LoadMoreBinding;

import com.calmelin.moshaverino.R;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class ExpertListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * loadingShown means the last entry of items is the footer placeholder. errorShown picks which
     * of the footer's two views is visible.
     */
    public boolean loadingShown, errorShown;
    public List<DoctorSummary> items;
    public Context context;
    public String paymentType;
    public ExpertListener expertListener;
    /**
     * Called by the footer's retry button to request the page again.
     */
    public Refreshable loadMoreListener;
    public boolean fromBookmarks;
    public boolean pickForResult;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType follows getItemViewType: 0 for an expert card, 1 for the footer.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_expert, parent, false);
                // missingId always holds the ID being looked up, so a null result is reported by
                // name below. A missing btn_start fails on the first check.
                int missingId = R.id.btn_start;
                AppCompatButton startButton = view.findViewById(R.id.btn_start);
                if (startButton != null) {
                    missingId = R.id.img1;
                    ImageView img1 = view.findViewById(R.id.img1);
                    if (img1 != null) {
                        missingId = R.id.img_prof;
                        ShapeableImageView profileImage = view.findViewById(R.id.img_prof);
                        if (profileImage != null) {
                            missingId = R.id.ly1;
                            LinearLayout ly1 = view.findViewById(R.id.ly1);
                            if (ly1 != null) {
                                // The root is cast to RelativeLayout and passed to the binding
                                // both as its root view and as the rootLayout recolored in night
                                // mode.
                                RelativeLayout rootLayout = (RelativeLayout) view;
                                missingId = R.id.rating;
                                RatingBar rating = view.findViewById(R.id.rating);
                                if (rating != null) {
                                    missingId = R.id.txt_city;
                                    AutofitTextView cityText = view.findViewById(R.id.txt_city);
                                    if (cityText != null) {
                                        missingId = R.id.txt_collage;
                                        AutofitTextView collageText = view.findViewById(R.id.txt_collage);
                                        if (collageText != null) {
                                            missingId = R.id.txt_count;
                                            AutofitTextView countText = view.findViewById(R.id.txt_count);
                                            if (countText != null) {
                                                missingId = R.id.txt_name;
                                                AutofitTextView nameText = view.findViewById(R.id.txt_name);
                                                if (nameText != null) {
                                                    return new ExpertViewHolder(new ItemExpertBinding(rootLayout,
                                                            startButton, img1, profileImage, ly1, rootLayout,
                                                            rating, cityText, collageText, countText, nameText));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups returned null.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            case 1:
                // The footer gets its views from LoadMoreBinding.inflate instead of the
                // null-checked lookups used for cards.
                return new FooterViewHolder(LoadMoreBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on view type, so the placeholder at the end is bound as the footer and is
        // never read as a doctor.
        switch (getItemViewType(position)) {
            case 0:
                ExpertViewHolder expertViewHolder = (ExpertViewHolder) holder;
                DoctorSummary item = items.get(position);


                // Keeps only the night bits of uiMode. Only the night-yes value swaps in the dark
                // background.
                int currentNightMode =
                        context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                switch (currentNightMode) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        // Night mode is not active, we're using the light theme
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        // Night mode is active, we're using dark theme
                        expertViewHolder.binding.rootLayout.setBackgroundResource(R.drawable.slc_black1);
                        break;
                }

                expertViewHolder.binding.nameText.setText(item.getName());
                // Shows the count in parentheses, so a count of 7 becomes "(7)".
                expertViewHolder.binding.countText.setText(
                        new StringBuilder("(")
                                .append(item.getCount())
                                .append(")")
                                .toString()
                );
                expertViewHolder.binding.collegeText.setText(item.getCollage());
                expertViewHolder.binding.cityText.setText(item.getCity());
                expertViewHolder.binding.ratingBar.setRating(item.getStar());


                // Loads the picture with Glide and shows the logo drawable until it arrives.
                Glide.with(context)
                        .load(item.getPic())
                        .placeholder(context.getDrawable(R.drawable.logo))
                        .into(expertViewHolder.binding.profileImage);

                // A new DoctorClickListener is attached on each bind, so a recycled card acts on
                // its current item.
                expertViewHolder.binding.startButton.setOnClickListener(new DoctorClickListener(expertViewHolder, item));
                break;
            case 1:
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // Exactly one footer view is visible: the retry button on error, otherwise the
                // progress animation.
                if (errorShown) {
                    footerHolder.binding.retryButton.setVisibility(View.VISIBLE);
                    footerHolder.binding.progressAnimation.setVisibility(View.GONE);
                } else {
                    footerHolder.binding.retryButton.setVisibility(View.GONE);
                    footerHolder.binding.progressAnimation.setVisibility(View.VISIBLE);

                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while loadingShown is set. With 10
        // real items plus the placeholder (size 11), position 10 is type 1 and positions 0 to 9
        // are type 0. Once the flag is cleared, every row is type 0.
        return (position == items.size() - 1 && loadingShown) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void addItems(List<DoctorSummary> newItems) {
        // Appends items one at a time and notifies each insertion at the new last index. With 5
        // existing items and 3 new ones, the notified positions are 5, 6 and 7. Remove the footer
        // first; otherwise the new items land after the placeholder, and the last new item is
        // taken as the footer.
        for (DoctorSummary item : newItems) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    public void showLoading() {
        loadingShown = true;
        // An empty DoctorSummary stands in for the footer row. Its fields are never bound, because
        // getItemViewType sends the last position to the footer branch.
        DoctorSummary item = new DoctorSummary();
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        // notifyDataSetChanged is used because every row goes at once. The flags are reset
        // afterwards, so no later last row is taken as a footer.
        items.clear();
        notifyDataSetChanged();
        loadingShown = false;
        errorShown = false;
    }

    public void removeLoading() {
        loadingShown = false;
        // Assumes the last entry is the placeholder, so items must not be empty. With size 0 the
        // index is -1 and get throws IndexOutOfBoundsException.
        int position = items.size() - 1;
        DoctorSummary item = items.get(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Drops the footer only when one is shown, so it is safe on a freshly cleared list.
     */
    public void removeLoadingFooter() {
        if (loadingShown) {
            removeLoading();
        }
    }

    public void setError(boolean error, String message) {
        this.errorShown = error;
        // Only the flag is stored. Rebinding the last position, which must be the footer, switches
        // it between the animation and the retry button.
        notifyItemChanged(items.size() - 1);
    }

    public ExpertListAdapter(Context context, Refreshable loadMoreListener,
                          String paymentType, boolean fromBookmarks, boolean pickForResult) {
        this.context = context;
        this.loadMoreListener = loadMoreListener;
        this.loadingShown = false;
        this.errorShown = false;
        this.items = new ArrayList<>();
        this.paymentType = paymentType;
        this.fromBookmarks = fromBookmarks;
        this.pickForResult = pickForResult;
    }

    public class ExpertViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public ItemExpertBinding binding;
        /**
         * Reference to the enclosing adapter, so code holding only the holder can still reach the
         * adapter.
         */
        public ExpertListAdapter adapter = ExpertListAdapter.this;

        public ExpertViewHolder(ItemExpertBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {

        }
    }

    public interface ExpertListener {
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LoadMoreBinding binding;

        public FooterViewHolder(LoadMoreBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            // The holder handles its own retry clicks.
            binding.retryButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clears the error and rebinds the footer to its loading animation before asking for
            // the page again. loadMoreListener must be non-null by the time retry is clicked.
            setError(false, null);
            loadMoreListener.refresh();
        }
    }
}
