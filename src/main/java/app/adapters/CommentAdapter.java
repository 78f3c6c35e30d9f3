/*
 * Binds each Comment to an item_comment row. onCreateViewHolder inflates the layout, finds its
 * four child views and wraps them in an ItemCommentBinding held by a CommentViewHolder.
 * onBindViewHolder then fills the name, rating, text and photo from the Comment at the holder's
 * position. The adapter has no method that changes the list or sends notifications, so any caller
 * that edits comments must notify the adapter itself.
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
import app.ui.binding.ItemCommentBinding;
import com.bumptech.glide.Glide;
import me.grantland.widget.AutofitTextView;

/**
 * Shows Comment rows. The list starts empty and is only reachable through the public comments
 * field.
 */
public class CommentAdapter extends RecyclerView.Adapter{
    public Context context;
    /**
     * Must stay non-null, because getItemCount calls size() on it without a check.
     */
    public List<Comment> comments;

    /**
     * The context is used both for inflating rows and for Glide requests.
     */
    public CommentAdapter(Context context) {
        this.context = context;
        comments = new ArrayList<Comment>();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ItemCommentBinding binding;

        public CommentViewHolder(ItemCommentBinding itemBinding) {

            // The binding's root becomes the item view that RecyclerView recycles and attaches.
            super(itemBinding.rootView);
            binding = itemBinding;
        }
    }

    @Override
    public int getItemCount()
    {
        // Every entry is a comment row; there is no footer or header slot.
        return comments.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // missingId is updated before each lookup, so the exception names the first view that was
        // not found.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        int missingId = R.id.img_prof;
        ShapeableImageView profileImage = (ShapeableImageView) view.findViewById(R.id.img_prof);
        if (profileImage != null) {
            // The root view of item_comment must be a LinearLayout, or this cast fails.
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
                        // rootLayout fills two binding slots: the root view and a layout field.
                        ItemCommentBinding itemBinding = new ItemCommentBinding(rootLayout, profileImage, rootLayout, ratingBar, commentText, nameText);
                        return               new CommentViewHolder(itemBinding);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i)
    {
        // This cast holds because onCreateViewHolder only ever returns a CommentViewHolder.
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        // The row is read from viewHolder.getAdapterPosition(), not from the i parameter.
        Comment comment = comments.get(viewHolder.getAdapterPosition());
        viewHolder.binding.nameText.setText(comment.getFullName());
        viewHolder.binding.ratingBar.setRating(comment.getStar());
        viewHolder.binding.commentText.setText(comment.getDescription());
        // Glide shows the logo drawable until the photo loads. Loading into a recycled ImageView
        // replaces that view's earlier request, so a stale photo does not land on a reused row.
        Glide.with(context).load(comment.getPhoto())
                .placeholder(context.getDrawable(R.drawable.logo)).into(viewHolder.binding.profileImage);
    };
}
