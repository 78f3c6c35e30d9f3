package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeStoreFragment;

/**
 * Selects a store category. The adapter's listener must be a HomeStoreFragment, because it is cast
 * to that type before the fragment is told to reload.
 */
final public class StoreItemClickListener implements android.view.View.OnClickListener {
    public final    StoreCategoryAdapter              adapter;
    public final    StoreCategoryAdapter.CategoryViewHolder holder     ;

    public StoreItemClickListener(StoreCategoryAdapter adapter, StoreCategoryAdapter.CategoryViewHolder holder) {
        this.adapter  = adapter;
        this.holder   = holder;
    }

    @Override
    public final void onClick(View view) {
        // The id of the clicked category becomes the fragment's sortOrder before loadData()
        // runs, so the reload uses the new order.
        // A row whose position is unknown (during an update) picks nothing.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        StoreCategoryAdapter.OnCategoryClickListener onCategoryClickListener = adapter.listener;
        String                                                         id = adapter.categories.get(holder.getAdapterPosition()).getId();
        {
            HomeStoreFragment fragment =   ((HomeStoreFragment) onCategoryClickListener);
            fragment.sortOrder = id;
            fragment.loadData();
        }

        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION){
            // This runs only when the holder has a position. notifyItemChanged() is called with the
            // old selectedIndex first, and then with the new index that was just stored.
            adapter.notifyItemChanged(adapter.selectedIndex);
            adapter.notifyItemChanged(adapter.selectedIndex = holder.getAdapterPosition());
        }
    }
}
