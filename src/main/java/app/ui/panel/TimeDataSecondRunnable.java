package app.ui.panel;

import android.view.View;

import app.model.WeekSchedule;

import com.calmelin.moshaverino.Fragments.PanelOption.PanelTimeFragment;

import h.u;

import java.util.Collections;

/**
 * Applies the loaded week schedule of {@link PanelTimeFragment.SecondLoadCallback} on the UI
 * thread, with the same success / no-data / error handling as {@link TimeDataRunnable}.
 */
public final class TimeDataSecondRunnable implements Runnable {

    public final PanelTimeFragment.SecondLoadCallback owner;
    public final u response;

    public TimeDataSecondRunnable(PanelTimeFragment.SecondLoadCallback owner, u response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        if (owner.fragment.binding != null) {
            // The loading indicator is hidden on every branch, including the error branch.
            owner.fragment.binding.loadingProgress.setVisibility(View.GONE);

            // An id of "0" takes the second branch without stored times. Appending keeps earlier
            // entries, and split(",") on an empty string yields one empty entry.
            if (response.a() && !((WeekSchedule) response.b).getId().equals("0")) {
                Collections.addAll(owner.fragment.saturdayTimes, ((WeekSchedule) response.b).getSaturday().split(","));
                Collections.addAll(owner.fragment.sundayTimes, ((WeekSchedule) response.b).getSunday().split(","));
                Collections.addAll(owner.fragment.mondayTimes, ((WeekSchedule) response.b).getMonday().split(","));
                Collections.addAll(owner.fragment.tuesdayTimes, ((WeekSchedule) response.b).getTuesday().split(","));
                Collections.addAll(owner.fragment.wednesdayTimes, ((WeekSchedule) response.b).getWednesday().split(","));
                Collections.addAll(owner.fragment.thursdayTimes, ((WeekSchedule) response.b).getThursday().split(","));
                Collections.addAll(owner.fragment.fridayTimes, ((WeekSchedule) response.b).getFriday().split(","));
                owner.fragment.binding.submitButton.setEnabled(true);
                owner.fragment.binding.submitButton.setAlpha(1f);
                // The lists are filled first, so buildDays and setupRecycler see the loaded times.
                PanelTimeFragment.buildDays(owner.fragment);
                PanelTimeFragment.setupRecycler(owner.fragment);

            } else if (response.a() && ((WeekSchedule) response.b).getId().equals("0")) {
                PanelTimeFragment.buildDays(owner.fragment);
                PanelTimeFragment.setupRecycler(owner.fragment);
                owner.fragment.binding.submitButton.setEnabled(true);
                owner.fragment.binding.submitButton.setAlpha(1f);
            } else {
                // This is the only branch that shows the error state; the retry button hides it
                // again.
                owner.fragment.binding.errorLayout.container.setVisibility(View.VISIBLE);
            }
        }
    }
}
