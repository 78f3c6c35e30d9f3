/*
 * Shows store categories as a row of buttons, one per Category. The button at selectedIndex gets a
 * different background from the rest. Every bind sets the label and background and attaches a
 * fresh StoreItemClickListener built from this adapter and the holder. listener holds the
 * OnCategoryClickListener passed at construction, which receives a category name.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model.Category;
import app.ui.binding.ItemStoreCatBinding;

public class StoreCategoryAdapter extends RecyclerView.Adapter {

    /**
     * The first category is highlighted until selectedIndex is changed. It is compared with the
     * bind position.
     */
    public int selectedIndex = 0;
    public List<Category> categories;
    public Context context;
    public StoreCategoryAdapter.OnCategoryClickListener listener;




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_store_cat, parent, false);
        Objects.requireNonNull(view, "rootView");
        // The inflated root must itself be an AppCompatButton. It acts as both root and button of
        // the binding, and any other root type throws ClassCastException.
        AppCompatButton button = (AppCompatButton) view;
        ItemStoreCatBinding binding =
                new ItemStoreCatBinding(button, button);
        return new CategoryViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        Category category = categories.get(holder.getAdapterPosition());
        holder.binding.categoryButton.setText(category.getTitle());
        // The background is set on every bind, so a recycled button never keeps an old highlight.
        // A new selectedIndex shows only after the affected rows are bound again.
        holder.binding.categoryButton.setBackgroundResource(selectedIndex == position ? R.drawable.slc_green1 : R.drawable.slc_blue1);
        // A new listener is made on every bind and replaces the one left on the reused view.
        holder.itemView.setOnClickListener(new StoreItemClickListener(this, holder));


    }
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ItemStoreCatBinding binding;
        public CategoryViewHolder(ItemStoreCatBinding binding) {
            super(binding.rootView);
            this.binding = binding;

        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public StoreCategoryAdapter(Context context, OnCategoryClickListener listener) {

        this.context = context;
        // categories starts empty, so getItemCount() returns 0 until it is filled.
        this.categories = new ArrayList<>();
        this.listener = listener;
    }

    public interface OnCategoryClickListener {
        /**
         * Receives a category name, not a position or a Category object.
         */
        void onCategoryClick(String name);

    }


}
