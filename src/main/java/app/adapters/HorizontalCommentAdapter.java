/*
 * Lists Comment rows and can add a trailing load-more footer. addFooter appends a placeholder
 * Comment and sets hasFooter, and from then on getItemViewType reports type 1 for the last
 * position. That position binds to a LoadMoreViewHolder, which shows either a retry button or a
 * progress animation depending on isRetryShown. A retry click clears the flag, rebinds the last
 * position and asks the Refreshable to load again. addItems appends new comments to the end of the
 * same list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import app.model.Comment;
import app.network.api.Refreshable;
import app.ui.binding.ItemCommentHorizontalBinding;
import app.ui.binding.LoadMoreBinding;
import com.bumptech.glide.Glide;
import me.grantland.widget.AutofitTextView;

public class HorizontalCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public Refreshable refreshable;
    public List<Comment> comments;
    /**
     * Set only by addFooter; nothing in this class sets it back to false.
     */
    public boolean hasFooter = false;
    /**
     * Decides how the footer binds: true shows the retry button and hides the progress, false
     * shows the progress and hides the button. This class only ever clears it.
     */
    public boolean isRetryShown = false;

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ItemCommentHorizontalBinding binding;

        public CommentViewHolder(ItemCommentHorizontalBinding itemBinding) {

            super(itemBinding.rootView);
            binding = itemBinding;
        }
    }

    /**
     * An inner class, so its click handler can read and write the adapter's isRetryShown, comments
     * and refreshable.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LoadMoreBinding binding;

        public LoadMoreViewHolder(LoadMoreBinding itemBinding) {
            super(itemBinding.rootView);
            this.binding = itemBinding;
            // The holder registers itself as the retry listener once, when it is created.
            binding.retryButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // This flag is cleared before notifyItemChanged() and refresh(), so a later bind of the
            // footer shows progress instead of retry. The footer sits at comments.size() - 1.
            isRetryShown = false;
            notifyItemChanged(comments.size() - 1);
            refreshable.refresh();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than 0 or 1, and getItemViewType returns only
        // those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_comment_horizental, parent, false);
                // missingId is moved forward before each lookup, so the exception names the first
                // id that returned null.
                int missingId = R.id.img_prof;
                ShapeableImageView profileImage = (ShapeableImageView) view.findViewById(R.id.img_prof);
                if (profileImage != null) {
                    LinearLayout rootLayout = (LinearLayout) view;
                    missingId = R.id.rating;
                    RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating);
                    if (ratingBar != null) {
                        missingId = R.id.txt_comment;
                        AutofitTextView commentText = (AutofitTextView) view.findViewById(R.id.txt_comment);
                        if (commentText != null) {
                            missingId = R.id.txt_name;
                            AutofitTextView nameText = (AutofitTextView) view.findViewById(R.id.txt_name);
                            if (nameText != null) {
                                CommentViewHolder commentViewHolder =
                                        new CommentViewHolder(
                                                new ItemCommentHorizontalBinding(rootLayout, profileImage, rootLayout, ratingBar, commentText, nameText));
                                viewHolder = commentViewHolder;
                                // Leaves the switch with a complete holder; the throw below runs
                                // only when a lookup failed.
                                break;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            // Footer type: its layout comes from the LoadMoreBinding inflate helper instead of
            // manual lookups.
            case 1:
                LoadMoreBinding loadMoreBinding = LoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new LoadMoreViewHolder(loadMoreBinding);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The view type for this position decides which holder cast below is valid.
        switch (getItemViewType(i)) {
            case 0:
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                // Unlike CommentAdapter, this uses the i parameter as the index.
                Comment comment = comments.get(i);
                commentViewHolder.binding.nameText.setText(comment.getFullName());
                commentViewHolder.binding.ratingBar.setRating(comment.getStar());
                commentViewHolder.binding.commentText.setText(comment.getDescription());
                // The logo drawable is shown until the photo finishes loading.
                Glide.with(context).load(comment.getPhoto())
                        .placeholder(context.getDrawable(R.drawable.logo)).into(commentViewHolder.binding.profileImage);
                break;
            case 1:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                if (isRetryShown) {
                    loadMoreViewHolder.binding.retryButton.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.binding.progressAnimation.setVisibility(View.GONE);

                } else {
                    loadMoreViewHolder.binding.retryButton.setVisibility(View.GONE);
                    loadMoreViewHolder.binding.progressAnimation.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Appends the comments one at a time and calls notifyItemInserted() with each new last index.
     * An empty list changes nothing.
     */
    public void addItems(List<Comment> items) {
        for (Comment item : items) {
            comments.add(item);
            notifyItemInserted(comments.size() - 1);
        }
    }

    public void addFooter() {
        //set the flag that footer is added
        hasFooter = true;
        //and add a placeholder item so the last position is shown with the load-more view
        Comment comment = new Comment();
        // The placeholder is a real list element, so getItemCount counts it and its index is the
        // footer position. For example, with 10 comments, addFooter makes the size 11 and position
        // 10 becomes the footer.
        comments.add(comment);
        notifyItemInserted(comments.size() - 1);
    }

    public HorizontalCommentAdapter(Context context, Refreshable refreshable) {
        this.context = context;
        this.refreshable = refreshable;
        // Starts with an empty list that is owned by the adapter and filled through addItems and
        // addFooter.
        comments = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null; the constructor always creates one.
        return (comments == null) ? 0 : comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with size 5 and hasFooter set, position 4 gives 1 and positions 0 to 3 give
        // 0; without a footer, every position gives 0.
        return (position == comments.size() - 1 && hasFooter) ? 1 : 0;
    }
}
