/*
 * Shows one row per DateSelector group, each with a date label and a nested grid of time slots.
 * The outer adapter binds only the date and gives the inner RecyclerView the group's own adapter,
 * so slot display and slot handling stay in that per-group adapter. The constructor supplies the
 * groups list, and its size is the row count.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DateSelector;
import app.model.TimeSlot;
import app.ui.binding.ItemTimeBinding;

import com.calmelin.moshaverino.R;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeViewHolder> {
    public Context context;
    public List<TimeSlot> slots;
    public List<DateSelector> groups;

    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_time, parent, false);
        // missingId always names the lookup in progress, so the exception below reports whichever
        // view is absent.
        int missingId = R.id.rv_time_box;
        RecyclerView timeBox = view.findViewById(R.id.rv_time_box);
        if (timeBox != null) {
            missingId = R.id.txt_date;
            TextView dateText = view.findViewById(R.id.txt_date);
            if (dateText != null) {
                // The root is cast to LinearLayout. A layout with a different root throws
                // ClassCastException here.
                LinearLayout rootLayout = (LinearLayout) view;
                return new TimeViewHolder(new ItemTimeBinding(rootLayout, timeBox, dateText));
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull TimeViewHolder holder, int position) {
        // Picks the group at the holder's adapter position.
        DateSelector group = groups.get(holder.getAdapterPosition());

        holder.binding.dateText.setText(group.getDate());

        slots.clear();
        // A new four-column GridLayoutManager is set on every bind, so a recycled row is laid out
        // afresh. For example, 10 slots fill rows of 4, 4 and 2.
        holder.binding.timeBox.setLayoutManager(
                new GridLayoutManager(context, 4)
        );
        // Setting the group's adapter replaces whatever a recycled row's inner list showed before.
        holder.binding.timeBox.setAdapter(group.getAdapter());
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public TimeSlotAdapter(Context context, List<DateSelector> groups) {
        this.context = context;
        this.groups = groups;
        slots = new ArrayList<>();
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {

        public ItemTimeBinding binding;

        public TimeViewHolder(ItemTimeBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
