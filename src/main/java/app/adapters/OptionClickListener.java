package app.adapters;

import android.view.View;

/**
 * Passes the tapped option's key, title and ID to the adapter callback, along with the
 * adapter's selectable flag.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final OptionAdapter.OptionViewHolder holder;

    public OptionClickListener(OptionAdapter.OptionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        OptionAdapter.OptionViewHolder optionViewHolder = this.holder;
        OptionAdapter optionAdapter = optionViewHolder.adapter;
        // All three values come from the same options entry, indexed by getAdapterPosition() at
        // click time, not when the listener was made.
        optionAdapter.callback.onResult(optionAdapter.options.get(optionViewHolder.getAdapterPosition()).getKey(), optionViewHolder.adapter.options.get(optionViewHolder.getAdapterPosition()).getTitle(), optionViewHolder.adapter.options.get(optionViewHolder.getAdapterPosition()).getId(), optionViewHolder.adapter.selectable);
    }
}
