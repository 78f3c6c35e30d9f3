/*
 * Runs on the UI thread with the paid week schedule and fills the fragment's seven per-day time
 * collections. The fragment's buildDays and setupRecycler then read those collections. The
 * collections must be filled before those two calls, which is why the data branch adds to them
 * first. An id of "0" builds the views without adding any times. Any unsuccessful response shows
 * the error layout, whose retry button reloads the times.
 */
package app.ui.panel;

import android.view.View;

import app.model.WeekSchedule;

import com.calmelin.moshaverino.Fragments.PanelOption.PanelTimeFragment;


import java.util.Collections;

import retrofit2.Response;

/**
 * Applies the loaded week schedule of {@link PanelTimeFragment.PaidTimesCallback} on the UI
 * thread, with the same success / no-data / error handling as {@link TimeFreeDataRunnable}.
 */
public final class TimeMoneyDataRunnable implements Runnable {

    public final PanelTimeFragment.PaidTimesCallback owner;
    public final Response<WeekSchedule> response;

    public TimeMoneyDataRunnable(PanelTimeFragment.PaidTimesCallback owner, Response<WeekSchedule> response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // A null binding means the fragment's view is gone, so the whole update is skipped.
        if (owner.fragment.binding != null) {
            owner.fragment.binding.loadingProgress.setVisibility(View.GONE);

            // split(",") turns "8,9" into ["8", "9"], and addAll appends these after anything
            // already in the collection. An empty day string yields one empty element, [""].
            if (response.isSuccessful() && !((WeekSchedule) response.body()).getId().equals("0")) {
                Collections.addAll(owner.fragment.saturdayTimes, ((WeekSchedule) response.body()).getSaturday().split(","));
                Collections.addAll(owner.fragment.sundayTimes, ((WeekSchedule) response.body()).getSunday().split(","));
                Collections.addAll(owner.fragment.mondayTimes, ((WeekSchedule) response.body()).getMonday().split(","));
                Collections.addAll(owner.fragment.tuesdayTimes, ((WeekSchedule) response.body()).getTuesday().split(","));
                Collections.addAll(owner.fragment.wednesdayTimes, ((WeekSchedule) response.body()).getWednesday().split(","));
                Collections.addAll(owner.fragment.thursdayTimes, ((WeekSchedule) response.body()).getThursday().split(","));
                Collections.addAll(owner.fragment.fridayTimes, ((WeekSchedule) response.body()).getFriday().split(","));
                owner.fragment.binding.submitButton.setEnabled(true);
                owner.fragment.binding.submitButton.setAlpha(1f);
                PanelTimeFragment.buildDays(owner.fragment);
                PanelTimeFragment.setupRecycler(owner.fragment);

            } else if (response.isSuccessful() && ((WeekSchedule) response.body()).getId().equals("0")) {
                // This branch adds no times, so the day headers and recycler are built from
                // whatever the collections already hold.
                PanelTimeFragment.buildDays(owner.fragment);
                PanelTimeFragment.setupRecycler(owner.fragment);
                owner.fragment.binding.submitButton.setEnabled(true);
                owner.fragment.binding.submitButton.setAlpha(1f);
            } else {
                // Any unsuccessful response lands here. The loading progress was hidden above and
                // the submit button is left unchanged.
                owner.fragment.binding.errorLayout.contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
