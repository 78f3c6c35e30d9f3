package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.calmelin.moshaverino.R;

import java.util.ArrayList;
import java.util.List;

import app.model.SliderItem;
import c.j.a.g_2;

/**
 * c() returns items.size(). items starts empty, so the slider shows nothing until the list is
 * filled.
 */
public class SliderAdapter extends g_2<SliderAdapter.SliderViewHolder> {

    public Context context;
    public List<SliderItem> items = new ArrayList<>();

    public SliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int c() {
        return items.size();
    }


    public class SliderViewHolder extends g_2.b_2 {

        public ImageView image;
        public View root;

        public SliderViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder and kept, so binds skip the lookup.
            image = itemView.findViewById(R.id.iv_auto_image_slider);
            root = itemView;
        }
    }
}
