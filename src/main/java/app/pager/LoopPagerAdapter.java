/*
 * Presents a wrapped adapter as a very long page list so a ViewPager can keep scrolling in either
 * direction. Each virtual position is mapped back to a real one by remainder before
 * instantiateItem and destroyItem reach the wrapped adapter. Data-set observers are attached
 * directly to the wrapped adapter's observable, so its change notifications reach the pager. State
 * saving is a no-op.
 */
package app.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import app.widget.pager.LoopAdapterWrapper;

import java.util.Objects;

public class LoopPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public LoopAdapterWrapper wrapped;

    public LoopPagerAdapter(LoopAdapterWrapper wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * E.g. with 5 real items, virtual position 12 maps to 2; with no real items every position
     * maps to 0.
     */
    public int toRealPosition(int position) {
        return getRealCount() > 0 ? (position % getRealCount()) : 0;
    }

    /**
     * Any exception from the wrapped adapter, including a null wrapped reference, is reported as
     * zero items.
     */
    public int getRealCount() {
        try {
            return wrapped.getCount();
        }catch (Exception e){
            return 0;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        Objects.requireNonNull(wrapped);
        // POSITION_NONE makes the pager recreate every page after a data-set change.
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        Objects.requireNonNull(wrapped);
        return 1.0F;
    }

    @Override
    public int getCount() {
        // With 5 real items the pager sees 162000 pages; the product fits in an int while the real
        // count is at most 66280.
        if (getRealCount() < 1) return 0;
        // large virtual count so the pager can loop
        return getRealCount() * 32400;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Objects.requireNonNull(wrapped);
        // Expects the objects returned by the wrapped instantiateItem to be ItemHolder instances.
        return ((LoopAdapterWrapper.ItemHolder) object).view == view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        wrapped.observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrapped.observable.unregisterObserver(observer);
    }

    @Override
    public Parcelable saveState() {
        Objects.requireNonNull(wrapped);
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        Objects.requireNonNull(wrapped);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (getRealCount() < 1) return wrapped.instantiateItem(container,0);
        return wrapped.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (getRealCount() < 1){
            wrapped.destroyItem(container, 0, object);
            return;
        }
        wrapped.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        Objects.requireNonNull(wrapped);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        Objects.requireNonNull(wrapped);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Objects.requireNonNull(wrapped);
    }
}
