/*
 * Binds ListItem entries to icon-and-label rows in a RecyclerView. onCreateViewHolder inflates a
 * row, checks that the icon and label views exist and wraps them in an ItemPanelBinding.
 * onBindViewHolder sets the night background when needed, loads the photo with Glide and sets the
 * label. Each PanelViewHolder attaches its click listener once, at creation. It also offers
 * navigateToExperts and openWebPage, which share the same enter and exit animations.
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

import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.R;

import java.util.List;

import app.model.ListItem;
import app.ui.binding.ItemPanelBinding;
import com.bumptech.glide.Glide;
import me.grantland.widget.AutofitTextView;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

/**
 * Shows each ListItem as an icon with a label. The list is kept by reference, and getItemCount()
 * always returns its current size.
 */
public class PanelAdapter extends RecyclerView.Adapter {

    public String text;
    public Context context;
    public List<ListItem> items;
    public String tag;

    public PanelAdapter(Context context, List<ListItem> items,
                        String tag) {
        this.context = context;
        this.items = items;
        this.tag = tag;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_panel, parent, false);
        // missingId always names the view currently being checked, so the exception reports the
        // first required view that was not found.
        int missingId = R.id.img_panel;
        ImageView iconImage = view.findViewById(R.id.img_panel);
        if (iconImage != null) {
            // The row's root is cast to LinearLayout and serves as both the binding's root and its
            // content layout. A layout with another root type throws ClassCastException.
            LinearLayout contentLayout = (LinearLayout) view;
            AutofitTextView labelText = view.findViewById(R.id.txt_panel);
            if (labelText != null) {
                return new PanelViewHolder(new ItemPanelBinding(contentLayout, iconImage, contentLayout, labelText));
            }
            missingId = R.id.txt_panel;
        }
        // Reached only when the icon or the label is absent; the message carries that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PanelViewHolder holder = (PanelViewHolder) viewHolder;
        // The item is chosen by the holder's current adapter position, not by the position
        // argument.
        ListItem item = items.get(holder.getAdapterPosition());


        // Only the night bits of uiMode are compared. In day mode, or when night mode is
        // undefined, the background from the layout is left as it is.
        switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                holder.binding.contentLayout.setBackgroundResource(R.drawable.slc_black1);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                break;
        }


        // Glide loads the photo asynchronously. Loading into the same view again replaces the
        // earlier request, so a rebound row does not show a stale icon.
        Glide.with(context).load(item.getItemPhoto()).into(holder.binding.iconImage);
        holder.binding.labelText.setText(item.getItemTxt());
    }

    public class PanelViewHolder extends RecyclerView.ViewHolder {
        // owning adapter, read by PanelItemClickListener and LogoutDialogListener
        public final PanelAdapter adapter = PanelAdapter.this;
        public ItemPanelBinding binding;

        public PanelViewHolder(ItemPanelBinding binding) {
            super(binding.rootView);
            this.binding = binding;


            // The listener receives this holder and its binding, and is set once per holder rather
            // than on every bind.
            binding.rootView.setOnClickListener(new PanelItemClickListener(this, binding));

        }

        public final void navigateToExperts(Bundle arguments) {
            NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit)
                    .setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build();

            // The caller's bundle is passed through unchanged. The action must belong to the
            // current nav destination, or navigate throws IllegalArgumentException.
            Navigation.findNavController(itemView).navigate(
                    R.id.action_expertsFragment_to_expertListFragment,
                    arguments,
                    navOptions
            );
        }

        public final void openWebPage(String title, String url) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("link", url);

            NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit)
                    .setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build();

            // The title and URL travel under the keys "title" and "link". As with
            // navigateToExperts, the current destination must own this action.
            Navigation.findNavController(itemView).navigate(
                    R.id.action_mainPanelFragment2_to_homeWebFragment2,
                    bundle,
                    navOptions
            );
        }
    }
}
