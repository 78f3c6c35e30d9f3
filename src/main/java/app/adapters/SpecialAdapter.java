/*
 * Shows ListItem entries as icon-and-text rows, with a Lottie animation that can run on the first
 * row. onCreateViewHolder checks the icon, animation and text views and wraps them in an
 * ItemSpecialBinding. onBindViewHolder decides the animation's visibility, applies the night
 * background, loads the icon with Glide and sets the text. tag is not set by the constructor, so
 * the animation stays hidden until tag holds a value.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;

import java.util.List;

import app.model.ListItem;
import app.ui.binding.ItemSpecialBinding;
import com.bumptech.glide.Glide;

public class SpecialAdapter extends RecyclerView.Adapter {

    public List<ListItem> items;
    public String tag;
    public Context context;

    public SpecialAdapter(Context context, List<ListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_special, parent, false);
        // missingId is updated before each lookup, so the exception names the first absent view.
        int missingId = R.id.img_panel;
        ImageView iconImage = view.findViewById(R.id.img_panel);
        if (iconImage != null) {
            // The root must be a RelativeLayout; it is both root and content layout of the
            // binding.
            RelativeLayout contentLayout = (RelativeLayout) view;
            missingId = R.id.red_circel_id;
            LottieAnimationView animation = view.findViewById(R.id.red_circel_id);
            if (animation != null) {
                missingId = R.id.txt_panel;
                TextView messageText = view.findViewById(R.id.txt_panel);
                if (messageText != null) {
                    return new SpecialViewHolder(new ItemSpecialBinding(contentLayout, iconImage, contentLayout, animation, messageText));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SpecialViewHolder holder = (SpecialViewHolder) viewHolder;
        // The item and the animation check below both use the holder's current adapter position,
        // not the position argument.
        ListItem item = items.get(holder.getAdapterPosition());


        // The animation is shown only when tag is neither null nor the text "null", and only on
        // the row where getAdapterPosition() is 0.
        holder.binding.animation.setVisibility(View.GONE);
        // Holders are recycled, so the GONE set above stops a holder last bound at row 0 from
        // showing the animation on another row.
        if (tag != null)
            if (!tag.equals("null"))
                if (holder.getAdapterPosition() == 0) {

                    // Made visible before playAnimation() is called on it. Other rows hid it
                    // above.
                    holder.binding.animation.setVisibility(View.VISIBLE);
                    // playAnimation() is called on every bind of row 0, not once per adapter.
                    holder.binding.animation.playAnimation();
                }



        // Only the night bits are compared. In day mode, or when night mode is undefined, the
        // layout's own background stays.
        switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                holder.binding.contentLayout.setBackgroundResource(R.drawable.slc_black1);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                break;
        }


        Glide.with(context).load(item.getItemPhoto()).into(holder.binding.iconImage);
        holder.binding.messageText.setText(item.getItemTxt());
    }

    public class SpecialViewHolder extends RecyclerView.ViewHolder {
        public ItemSpecialBinding binding;
        public final SpecialAdapter adapter = SpecialAdapter.this;

        public SpecialViewHolder(ItemSpecialBinding binding) {
            super(binding.rootView);
            this.binding = binding;

            // The listener is attached once, when the holder is created, and is not replaced on
            // later binds.
            binding.rootView.setOnClickListener(new ActionClickListener(SpecialViewHolder.this));

        }

    }
}
