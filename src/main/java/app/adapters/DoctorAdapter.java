/*
 * Shows a list of DoctorSummary records as doctor cards in a RecyclerView. The owner fills the
 * public items list directly, and getItemCount reports its size. onCreateViewHolder inflates the
 * card layout and gathers its child views into an ItemDoctorBinding, and onBindViewHolder fills
 * that binding from the item at the holder's position. The Context given to the constructor is
 * used for inflating, resources and Glide loads, so it must stay valid while the list is shown.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DoctorSummary;
import app.ui.binding.ItemDoctorBinding;

import com.calmelin.moshaverino.R;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class DoctorAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Starts empty and is edited from outside. No method here adds to it or calls a notify method,
     * so whoever changes it must notify the adapter.
     */
    public List<DoctorSummary> items;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context. attachToRoot is false because RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_doctors, parent, false);
        // missingId always holds the ID of the lookup in progress, so a null result names that
        // view in the exception below. For example, if txt_city is absent, missingId was set to
        // R.id.txt_city just before the failed lookup.
        int missingId = R.id.btn_start;
        AppCompatButton actionButton = view.findViewById(R.id.btn_start);
        if (actionButton != null) {
            missingId = R.id.img_prof;
            ShapeableImageView profileImage = view.findViewById(R.id.img_prof);
            if (profileImage != null) {
                // The inflated root is cast to LinearLayout and passed twice to the binding: once
                // as its root view and once as the rootLayout that onBindViewHolder recolors. A
                // root of another type in the layout throws ClassCastException here.
                LinearLayout rootLayout = (LinearLayout) view;
                missingId = R.id.rating;
                RatingBar ratingBar = view.findViewById(R.id.rating);
                if (ratingBar != null) {
                    missingId = R.id.txt_city;
                    TextView cityText = view.findViewById(R.id.txt_city);
                    if (cityText != null) {
                        missingId = R.id.txt_collage;
                        AutofitTextView collageText = view.findViewById(R.id.txt_collage);
                        if (collageText != null) {
                            missingId = R.id.txt_count;
                            AutofitTextView countText = view.findViewById(R.id.txt_count);
                            if (countText != null) {
                                missingId = R.id.txt_expert;
                                TextView expertText = view.findViewById(R.id.txt_expert);
                                if (expertText != null) {
                                    missingId = R.id.txt_name;
                                    AutofitTextView nameText = view.findViewById(R.id.txt_name);
                                    if (nameText != null) {
                                        return new DoctorViewHolder(new ItemDoctorBinding(rootLayout, actionButton,
                                                profileImage, rootLayout, ratingBar, cityText, collageText,
                                                countText, expertText, nameText));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DoctorViewHolder viewHolder = (DoctorViewHolder) holder;
        // Indexes items by the holder's adapter position rather than by the position argument.
        DoctorSummary item = items.get(viewHolder.getAdapterPosition());

        // Masks uiMode down to its night bits. Only the night-yes value changes the background;
        // the light value or any other value leaves the layout's own background.
        switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode is not active, we're using the light theme
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.slc_black1);
                break;
        }
        // Glide loads the item's picture asynchronously into the profile image and shows the logo
        // drawable until the load finishes.
        Glide.with(context)
            .load(item.getPic())
            .placeholder(context.getDrawable(R.drawable.logo))
            .into(viewHolder.binding.profileImage);
        viewHolder.binding.ratingBar.setRating(item.getStar());
        viewHolder.binding.cityText.setText(item.getCity());
        viewHolder.binding.expertText.setText(item.getExpert());
        viewHolder.binding.nameText.setText(item.getName());
        viewHolder.binding.collegeText.setText(item.getCollage());
        // Wraps the count in parentheses, so a count of 12 is shown as "(12)".
        viewHolder.binding.countText.setText(
                new StringBuilder("(").append(item.getCount()).append(")").toString());

        // A new BookingClickListener holding this holder and item is attached on every bind. A
        // recycled card therefore carries the listener for its current item.
        viewHolder.binding.actionButton.setOnClickListener(
                new BookingClickListener(viewHolder, item));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public DoctorAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public class DoctorViewHolder extends RecyclerView.ViewHolder {
        public ItemDoctorBinding binding;

        public DoctorViewHolder(@NonNull ItemDoctorBinding binding) {
            // The binding's root view becomes the holder's itemView.
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
