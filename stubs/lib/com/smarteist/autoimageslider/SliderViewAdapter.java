// Stand-in for com.github.smarteist:autoimageslider (not served here): only what the app uses.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import app.widget.pager.LoopAdapterWrapper;

/**
 * The slider's adapter: each page is a ViewHolder made by onCreateViewHolder and filled by
 * onBindViewHolder.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> extends LoopAdapterWrapper {

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        VH viewHolder = onCreateViewHolder(container);
        container.addView(viewHolder.view);
        onBindViewHolder(viewHolder, position);
        return viewHolder;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ViewHolder) object).view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ViewHolder) object).view == view;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public abstract static class ViewHolder extends LoopAdapterWrapper.ItemHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
