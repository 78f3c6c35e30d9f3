/*
 * Handles a buy-button click on a workshop card. For an event whose lock value is "0", it sets
 * workshopCode on the holder's current purchase dialog to the event id and shows the dialog
 * through the MainActivity fragment manager. For any other lock value it shows a toast that the
 * workshop was already bought.
 */
package app.adapters;

import android.view.View;

import com.calmelin.moshaverino.Activitys.MainActivity;

import app.model.Event;
import app.utils.ToastUtil;

final public class WorkshopClickListener implements android.view.View.OnClickListener {
    public final    WorkshopAdapter.WorkshopViewHolder holder     ;
    public final    Event                              event      ;

    public WorkshopClickListener(WorkshopAdapter.WorkshopViewHolder holder, Event event) {
        this.holder     = holder;
        this.event      = event;
    }

    @Override
    public final void onClick(View view) {
        WorkshopAdapter.WorkshopViewHolder holder;
        Event              clicked;
        holder = this.holder;
        clicked = this.event;
        // The dialog was already built with this event's price during binding, so only the
        // workshop code has to be set here.
        if (clicked.getLock().equals("0")) {
            holder.purchaseDialog.workshopCode = clicked.getId();
            // The adapter's context must be a MainActivity, or this cast throws.
            holder.purchaseDialog.show(((MainActivity) holder.adapter.context).getSupportFragmentManager(), null);

        } else {
            // Covers every lock value except "0", so the dialog opens only for that one value.
            ToastUtil.showToast("این کارگاه قبلا خریداری شده است", holder.adapter.context);
        }

    }
}
