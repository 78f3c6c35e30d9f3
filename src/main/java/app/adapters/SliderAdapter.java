/*
 * Supplies image slides to the auto image slider. Each slide inflates its layout once, and each
 * bind loads the matching item's picture into the slide's image view with Glide. items is public
 * and read directly on every call, never copied, so callers change what is shown by changing that
 * list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calmelin.moshaverino.R;

import java.util.ArrayList;
import java.util.List;

import app.model.SliderItem;
import com.smarteist.autoimageslider.SliderViewAdapter;

/**
 * getCount() returns items.size(). items starts empty, so the slider shows nothing until the list
 * is filled.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderViewHolder> {

    public Context context;
    public List<SliderItem> items = new ArrayList<>();

    public SliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        // The slide is inflated with the parent's context and not attached here; the slider
        // attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, parent, false);
        return new SliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, int position) {
        // position indexes items directly, so it must stay below items.size().
        Glide.with(context).load(items.get(position).getPic()).into(viewHolder.image);
    }


    public class SliderViewHolder extends SliderViewAdapter.ViewHolder {

        public ImageView image;
        public View root;

        public SliderViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder, so binds do not search the view again;
            // root keeps the whole slide.
            image = itemView.findViewById(R.id.iv_auto_image_slider);
            root = itemView;
        }
    }
}
