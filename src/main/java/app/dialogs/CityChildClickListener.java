package app.dialogs;

import android.view.View;
import android.widget.ExpandableListView;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;

public final class CityChildClickListener implements ExpandableListView.OnChildClickListener {
    public final CityPickerDialog fragment;

    @Override
    public final boolean onChildClick(ExpandableListView listView, View childView, int groupPosition, int childPosition, long rowId) {
        CityPickerDialog fragment = this.fragment;
        String time = (String) fragment.cityAdapter.items.get(groupPosition).getItems().get(childPosition);
        if (!time.isEmpty()) {
            String title = fragment.cityAdapter.items.get(groupPosition).getTitle();
            String id = fragment.cityAdapter.items.get(groupPosition).getId();
            ExpertInfoFragment expertInfoFragment = (ExpertInfoFragment) fragment.listener;
            expertInfoFragment.binding.timeText.setText(title + " ساعت " + time);
            expertInfoFragment.selectedId = id;
            expertInfoFragment.selectedTime = time;
            fragment.E0(false, false);
        }
        return false;
    }

    public CityChildClickListener(CityPickerDialog fragment) {
        this.fragment = fragment;
    }
}
