/*
 * Toggles one time slot's selection on click. It flips the TimeSlot's selected flag, swaps the
 * time text background between two drawables, and adds or removes the slot's time in the owning
 * adapter's selectedIds. Only the view and the model object change here; the adapter is not
 * notified.
 */
package app.adapters;

import android.view.View;

import com.calmelin.moshaverino.R;

import app.model.TimeSlot;

final public class TimeSlotClickListener implements android.view.View.OnClickListener {
    public final    TimeBoxAdapter.TimeBoxViewHolder              holder     ;
    public final    TimeSlot                                      timeSlot   ;

    public TimeSlotClickListener(TimeBoxAdapter.TimeBoxViewHolder holder, TimeSlot timeSlot) {
        this.holder     = holder;
        this.timeSlot   = timeSlot;
    }

    @Override
    public final void onClick(View view) {
        TimeSlot         slot     = timeSlot;
        // A selected slot becomes unselected and an unselected one becomes selected, so two clicks
        // restore both the background and selectedIds.
        if (slot.isSelected()) {
            holder.binding
                    .timeText
                    .setBackgroundResource(R.drawable.bg_white1);
            slot.setSelected(false);
            // The value stored in selectedIds is the slot's time, not its position in the list.
            holder.adapter.selectedIds.remove(slot.getTime());
        } else {
            {
                holder.binding.timeText.setBackgroundResource(R.drawable.bg_white4);
                slot.setSelected(true);
                holder.adapter.selectedIds.add(slot.getTime());
            }
        }

    }
}
