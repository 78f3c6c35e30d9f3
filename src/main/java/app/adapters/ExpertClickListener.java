package app.adapters;

import android.view.View;

/**
 * Passes the tapped city's name, city ID and province ID to the adapter callback, along with the
 * adapter's selectable flag.
 */
public final class ExpertClickListener implements View.OnClickListener {
    public final CityAdapter2.CityViewHolder holder;

    public ExpertClickListener(CityAdapter2.CityViewHolder holder2) {
        this.holder = holder2;
    }

    @Override
    public final void onClick(View view) {
        CityAdapter2.CityViewHolder cityViewHolder = this.holder;
        CityAdapter2 cityAdapter = cityViewHolder.adapter;
        // All three values come from the same cities entry, indexed by e() at click time, not when
        // the listener was made.
        cityAdapter.callback.onResult(cityAdapter.cities.get(cityViewHolder.getAdapterPosition()).getKey(), cityViewHolder.adapter.cities.get(cityViewHolder.getAdapterPosition()).getTitle(), cityViewHolder.adapter.cities.get(cityViewHolder.getAdapterPosition()).getId(), cityViewHolder.adapter.selectable);
    }
}
