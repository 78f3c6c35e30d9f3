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
 * City list whose rows are clickable through an ExpertClickListener that is given the holder.
 */
public class CityAdapter2 extends RecyclerView.Adapter<CityAdapter2.CityViewHolder> {
    public Context context;
    public List<OptionItem> cities;
    public boolean selectable;
    public ResultListener callback;

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        OptionItem item = cities.get(position);
        holder.cityName.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Keeps the caller's list reference, not a copy. Every row is rebound because no diff is
     * computed.
     */
    public void setCities(List<OptionItem> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    public CityAdapter2(Context context, ResultListener callback, boolean selectable) {
        this.context = context;
        // Starts empty so getItemCount works before setCities is called.
        this.cities = new ArrayList<>();
        this.callback = callback;
        this.selectable = selectable;
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;
        public final CityAdapter2 adapter = CityAdapter2.this;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.tv_city);
            // Listener attached once per holder at creation, not on every bind.
            itemView.setOnClickListener(new ExpertClickListener(this));
        }
    }
}
