/*
 * Runs when the user confirms the time-slot dialog. It builds a map from each adapter group's date
 * to that group's selected slot ids and stores the map in the fragment. It then flattens each
 * day's list to a comma-joined string and sends all seven strings to the free or paid schedule
 * endpoint, chosen by fragment.isFree. The submit button stays hidden behind a progress view until
 * TimeSubmitFreeCallback or TimeSubmitMoneyCallback handles the reply.
 */
package app.ui.panel;

import android.util.Log;
import android.view.View;

import app.adapters.TimeSlotAdapter;
import app.api.ApiClient;
import app.dialogs.ConfirmDialogHelper;

import com.calmelin.moshaverino.Fragments.PanelOption.PanelTimeFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Confirmation of {@link TimeConfirmClickListener}'s dialog: collects the selected time slots
 * per day, sends them as comma-separated lists (free or paid schedule) and dismisses the dialog.
 */
public final class TimeConfirmCallback implements ConfirmDialogHelper.ConfirmListener {

    public final PanelTimeFragment fragment;
    public final ConfirmDialogHelper dialog;

    public TimeConfirmCallback(PanelTimeFragment fragment, ConfirmDialogHelper dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        TimeSlotAdapter adapter = fragment.adapter;
        HashMap<String, List<String>> slotMap = new HashMap<>();
        // The key is the group's date text. If two groups share a date, the later group's
        // selection replaces the earlier one.
        for (int i = 0; i < adapter.groups.size(); i++) {
            slotMap.put(adapter.groups.get(i).getDate(), adapter.groups.get(i).getAdapter().selectedIds);
        }
        fragment.selectedTimes = slotMap;

        // The keys looked up here must match the date texts of the groups. List.toString gives
        // "[8, 9]", and removing the brackets and spaces turns it into "8,9"; an empty list
        // becomes "". Spaces inside slot ids are removed as well.
        String saturdayText = slotMap.get("شنبه").toString().trim().replace("[", "").replace("]", "").replace(" ", "");
        String sundayText = slotMap.get("یکشنبه").toString().replace("[", "").replace("]", "").replace(" ", "");
        String mondayText = slotMap.get("دوشنبه").toString().replace("[", "").replace("]", "").replace(" ", "");
        String tuesdayText = slotMap.get("سه شنبه").toString().replace("[", "").replace("]", "").replace(" ", "");
        String wednesdayText = slotMap.get("چهارشنبه").toString().replace("[", "").replace("]", "").replace(" ", "");
        String thursdayText = slotMap.get("پنج شنبه").toString().replace("[", "").replace("]", "").replace(" ", "");
        String fridayText = slotMap.get("جمعه").toString().replace("[", "").replace("]", "").replace(" ", "");

        fragment.binding.submitProgress.setVisibility(View.VISIBLE);
        fragment.binding.submitButton.setVisibility(View.GONE);

        Log.d("test999", "setOnClickSubmit: " + saturdayText.trim());

        // The same seven day strings go to either endpoint; only the request and its callback
        // differ.
        if (fragment.isFree) {
            ApiClient.getInstance().createService().editTurnsFree("YOUR_API_KEY", fragment.userSession.getUserId(), saturdayText, sundayText, mondayText, tuesdayText, wednesdayText, thursdayText, fridayText).enqueue(new TimeSubmitFreeCallback(fragment));
        } else {
            ApiClient.getInstance().createService().editTurnsMoney("YOUR_API_KEY", fragment.userSession.getUserId(), saturdayText, sundayText, mondayText, tuesdayText, wednesdayText, thursdayText, fridayText).enqueue(new TimeSubmitMoneyCallback(fragment));
        }

        // The dialog closes as soon as the request is queued, without waiting for the reply.
        dialog.dialog.dismiss();
    }
}
