/*
 * Handles a tap on an open-time row by copying the chosen day and time into the dialog's
 * ExpertInfoFragment listener, then closing the dialog.
 */
package app.dialogs;

import android.view.View;
import android.widget.ExpandableListView;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;

public final class OpenTimeClickListener implements ExpandableListView.OnChildClickListener {
    public final OpenTimePickerDialog fragment;

    @Override
    public final boolean onChildClick(ExpandableListView listView, View childView, int groupPosition, int childPosition, long rowId) {
        OpenTimePickerDialog fragment = this.fragment;
        // Indexes timeAdapter.days, the list the adapter draws from, so the group and child
        // positions match the tapped row.
        String time = fragment.timeAdapter.days.get(groupPosition).getChild().get(childPosition);
        // An empty time string is ignored and the dialog stays open.
        if (!time.isEmpty()) {
            String title = fragment.timeAdapter.days.get(groupPosition).getName();
            String id = fragment.timeAdapter.days.get(groupPosition).getValue();
            // The listener must be an ExpertInfoFragment, or this cast throws ClassCastException.
            ExpertInfoFragment expertInfoFragment = (ExpertInfoFragment) fragment.listener;
            expertInfoFragment.binding.timeText.setText(title + " ساعت " + time);
            // ratingCount receives the day's value and commentCount receives the time string.
            expertInfoFragment.ratingCount = id;
            expertInfoFragment.commentCount = time;
            fragment.dismiss();
        }
        // Returning false reports the click as not consumed.
        return false;
    }

    public OpenTimeClickListener(OpenTimePickerDialog fragment) {
        this.fragment = fragment;
    }
}
