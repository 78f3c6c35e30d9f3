package app.ui.panel;

import android.view.View;

import app.model.WeekSchedule;

import com.calmelin.moshaverino.Fragments.PanelOption.PanelTimeFragment;


import java.util.Collections;

import retrofit2.Response;

/**
 * Applies the loaded week schedule of {@link PanelTimeFragment.FreeTimesCallback} on the UI thread.
 *
 * <p>On a successful response with an id other than {@code "0"}, splits each day's
 * comma-delimited time list into the matching {@code *Times} collection, enables the
 * confirm button, builds the day headers via {@link PanelTimeFragment#buildDays} and sets
 * up the recycler via {@link PanelTimeFragment#setupRecycler}. On a successful response
 * with id {@code "0"} (no schedule yet), builds the day headers/recycler and enables the
 * button. Otherwise shows the error state.
 */
public final class TimeFreeDataRunnable implements Runnable {

    public final PanelTimeFragment.FreeTimesCallback owner;
    public final Response<WeekSchedule> response;

    public TimeFreeDataRunnable(PanelTimeFragment.FreeTimesCallback owner, Response<WeekSchedule> response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        if (owner.fragment.binding != null) {
            // The loading indicator is hidden on every branch, including the error branch.
            owner.fragment.binding.loadingProgress.setVisibility(View.GONE);

            // An id of "0" takes the second branch, which builds the screen without stored times;
            // any other id parses the stored times.
            if (response.isSuccessful() && !((WeekSchedule) response.body()).getId().equals("0")) {
                // addAll appends, so earlier entries stay in the lists. split(",") turns
                // "08:00,09:30" into two entries, and an empty string gives one empty entry.
                Collections.addAll(owner.fragment.saturdayTimes, ((WeekSchedule) response.body()).getSaturday().split(","));
                Collections.addAll(owner.fragment.sundayTimes, ((WeekSchedule) response.body()).getSunday().split(","));
                Collections.addAll(owner.fragment.mondayTimes, ((WeekSchedule) response.body()).getMonday().split(","));
                Collections.addAll(owner.fragment.tuesdayTimes, ((WeekSchedule) response.body()).getTuesday().split(","));
                Collections.addAll(owner.fragment.wednesdayTimes, ((WeekSchedule) response.body()).getWednesday().split(","));
                Collections.addAll(owner.fragment.thursdayTimes, ((WeekSchedule) response.body()).getThursday().split(","));
                Collections.addAll(owner.fragment.fridayTimes, ((WeekSchedule) response.body()).getFriday().split(","));
                owner.fragment.binding.submitButton.setEnabled(true);
                owner.fragment.binding.submitButton.setAlpha(1f);
                // The lists are filled before buildDays and setupRecycler, so both see the loaded
                // times.
                PanelTimeFragment.buildDays(owner.fragment);
                PanelTimeFragment.setupRecycler(owner.fragment);

            } else if (response.isSuccessful() && ((WeekSchedule) response.body()).getId().equals("0")) {
                PanelTimeFragment.buildDays(owner.fragment);
                PanelTimeFragment.setupRecycler(owner.fragment);
                owner.fragment.binding.submitButton.setEnabled(true);
                owner.fragment.binding.submitButton.setAlpha(1f);

            } else {
                // This is the only branch that shows the error state; TimeRetryClickListener hides
                // it again.
                owner.fragment.binding.errorLayout.contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
