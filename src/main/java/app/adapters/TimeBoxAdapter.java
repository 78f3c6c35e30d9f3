/*
 * Lists time slots as tappable text boxes. A slot whose time string is in selectedIds is drawn
 * highlighted and is marked selected on the slot object itself. Taps go to a TimeSlotClickListener
 * made with the holder, which reaches this adapter through its adapter field, and the bound slot.
 * Each row is a single AutofitTextView that is both the row's root and its text view.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.R;

import java.util.List;
import java.util.Objects;

import app.model.TimeSlot;
import app.ui.binding.ItemTimeBoxBinding;
import me.grantland.widget.AutofitTextView;

public class TimeBoxAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<TimeSlot> items;
    /**
     * Holds time strings, not ids: onBindViewHolder checks it with contains against getTime().
     * Only the reference is stored, so changes the caller makes to the list show up on the next
     * bind.
     */
    public List<String> selectedIds;

    public class TimeBoxViewHolder extends RecyclerView.ViewHolder {
        public ItemTimeBoxBinding binding;
        // owning adapter, read by TimeSlotClickListener
        public final TimeBoxAdapter adapter = TimeBoxAdapter.this;

        public TimeBoxViewHolder(ItemTimeBoxBinding textPairBinding) {
            super(textPairBinding.rootView);
            this.binding = textPairBinding;
        }
    }

    public TimeBoxAdapter(Context context, List<TimeSlot> items, List<String> selectedIds) {
        this.context = context;
        this.items = items;
        this.selectedIds = selectedIds;
    }

    @Override
    public int getItemCount() {
        // items must be non-null, since its size is returned directly.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TimeBoxViewHolder timeBoxViewHolder = (TimeBoxViewHolder) viewHolder;
        // The item is looked up through the holder's own getAdapterPosition() rather than the
        // position argument.
        final TimeSlot timeSlot = this.items.get(timeBoxViewHolder.getAdapterPosition());
        // Binding changes the model: a matching slot gets setSelected(true) and the highlighted
        // background. Other slots get the plain one, set first because a reused row may still show
        // the highlight.
        timeBoxViewHolder.binding.timeText.setBackgroundResource(R.drawable.bg_white1);
        if (this.selectedIds.contains(timeSlot.getTime())) {
            timeSlot.setSelected(true);
            timeBoxViewHolder.binding.timeText.setBackgroundResource(R.drawable.bg_white4);
        }
        timeBoxViewHolder.binding.timeText.setText(timeSlot.getTime());


        // A new listener is attached on each bind, so a reused row always refers to the slot it
        // currently shows.
        timeBoxViewHolder.itemView.setOnClickListener(new TimeSlotClickListener(timeBoxViewHolder, timeSlot));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(this.context);
        int id = R.layout.item_time_box;
        View rootView = from.inflate(id, viewGroup, false);
        // The inflated root must be an AutofitTextView; it is passed to the binding as both its
        // root and its text view.
        Objects.requireNonNull(rootView, "rootView");
        AutofitTextView autofitTextView2 = (AutofitTextView) rootView;
        final ItemTimeBoxBinding binding = new ItemTimeBoxBinding(autofitTextView2, autofitTextView2);
        return new TimeBoxViewHolder(binding);
    }
}
