/*
 * Shows a list of OptionItem titles in item_city rows and reports taps through a ResultListener.
 * Each holder's click listener reaches back into this adapter through its adapter field and reads
 * options, callback and selectable at tap time. A list swapped in by setOptions is therefore what
 * a later tap reports.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.OptionItem;
import app.network.api.ResultListener;

import com.calmelin.moshaverino.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Option list whose rows are clickable through an OptionClickListener that is given the holder.
 */
public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
    public Context context;
    /**
     * Held by reference, not copied. setOptions replaces it, and the click listener indexes into
     * it by adapter position.
     */
    public List<OptionItem> options;
    /**
     * Not read when binding rows; it is only forwarded as the last argument of every click
     * callback.
     */
    public boolean selectable;
    public ResultListener callback;

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_city, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        OptionItem item = options.get(position);
        holder.titleText.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, because no per-item change is worked out.
     */
    public void setOptions(List<OptionItem> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    public OptionAdapter(Context context, ResultListener callback, boolean selectable) {
        this.context = context;
        // Starts empty so getItemCount works before setOptions is called.
        this.options = new ArrayList<>();
        this.callback = callback;
        this.selectable = selectable;
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public final OptionAdapter adapter = OptionAdapter.this;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_city);
            itemView.setOnClickListener(new OptionClickListener(this));
        }
    }
}
