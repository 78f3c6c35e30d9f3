/*
 * Shows a menu of ListItem entries, each an icon with a caption, and moves to another navigation
 * destination when an entry is tapped. Items are filled through the public list. Each holder
 * attaches its click listener once, when it is created, and navigate() performs the move with the
 * same enter and exit animations for both push and pop.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ListItem;
import app.ui.binding.ItemMainBinding;

import com.calmelin.moshaverino.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import androidx.navigation.Navigation;

public class MainAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ListItem> items;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main, parent, false);
        // Unlike the other adapters, missingId is set to txt_main only after that lookup fails, so
        // the message still names the absent view.
        int missingId = R.id.img_main;
        ImageView iconImage = view.findViewById(R.id.img_main);
        if (iconImage != null) {
            // The root is cast to LinearLayout and passed twice to the binding, as its root and as
            // the labelLayout recolored in night mode.
            LinearLayout rootLayout = (LinearLayout) view;
            TextView captionText = view.findViewById(R.id.txt_main);
            if (captionText != null) {
                return new MainViewHolder(
                        new ItemMainBinding(rootLayout, iconImage, rootLayout, captionText)
                );
            }
            missingId = R.id.txt_main;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MainViewHolder viewHolder = (MainViewHolder) holder;
        // Indexes items by the holder's adapter position.
        ListItem item = items.get(viewHolder.getAdapterPosition());

        // Keeps only the night bits of uiMode. Only the night-yes value changes labelLayout's
        // background.
        switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode is not active, we're using the light theme
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                viewHolder.binding.labelLayout.setBackgroundResource(R.drawable.slc_black1);
                break;
        }

        // Loads the item photo into the icon with Glide. No placeholder is set here.
        Glide.with(context).load(item
                .getItemPhoto()).into(((MainViewHolder) holder).binding.iconImage);
        viewHolder.binding.captionText.setText(item.getItemTxt());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MainAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        public ItemMainBinding binding;
        public final MainAdapter adapter = MainAdapter.this;

        public MainViewHolder(@NonNull ItemMainBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            // One Bundle is created per holder and handed to the listener along with the binding,
            // so every click from this holder receives the same instance.
            Bundle bundle = new Bundle();
            binding.rootView.setOnClickListener(new MainMenuClickListener(this, bundle, binding));
        }

        /**
         * index goes to NavController.navigate as a destination or action ID. itemView must sit
         * inside a navigation host, or findNavController throws IllegalStateException.
         */
        public final void navigate(int index) {
            NavController navController = Navigation.findNavController(itemView);
            NavOptions options = new NavOptions.Builder()
                    .setEnterAnim(R.anim.anim_enter)
                    .setExitAnim(R.anim.anim_exit)
                    .setPopEnterAnim(R.anim.anim_enter)
                    .setPopExitAnim(R.anim.anim_exit)
                    .build();
            // Passes a fresh empty Bundle as the arguments, not the one built in the constructor.
            navController.navigate(index, new Bundle(), options);
        }
    }
}
