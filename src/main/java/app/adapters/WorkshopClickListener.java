package app.adapters;

import android.view.View;

import com.calmelin.moshaverino.Activitys.MainActivity;

import app.model.Event;
import b.p.v.c_2;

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
        // Only a lock of "0" starts payment, and workshopCode must be set on the dialog before
        // pay(). Any other lock value shows the already-purchased message.
        if (clicked.getLock().equals("0")) {
            holder.purchaseDialog.workshopCode = clicked.getId();
            holder.purchaseDialog.pay(((MainActivity) holder.adapter.context).q(), null);

        } else {
            c_2.z("این کارگاه قبلا خریداری شده است", holder.adapter.context);
        }

    }
}
