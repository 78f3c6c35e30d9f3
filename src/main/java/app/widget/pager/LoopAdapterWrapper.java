package app.widget.pager;

import android.database.DataSetObservable;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The slider's page adapter as LoopPagerAdapter wraps it: its observers live in {@link #observable},
 * which notifyDataSetChanged() notifies, and each page it creates is an {@link ItemHolder}.
 */
public abstract class LoopAdapterWrapper extends PagerAdapter {

    public final DataSetObservable observable = new DataSetObservable();

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        observable.notifyChanged();
    }

    public static class ItemHolder {
        public final View view;

        public ItemHolder(View view) {
            this.view = view;
        }
    }
}
