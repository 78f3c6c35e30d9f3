package app.dialogs;

import android.view.View;
import android.widget.ExpandableListView;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;

public final class CityChildClickListener implements ExpandableListView.OnChildClickListener {
    public final CityPickerDialog fragment;

    @Override
    public final boolean onChildClick(ExpandableListView listView, View childView, int groupPosition, int childPosition, long rowId) {
        CityPickerDialog fragment = this.fragment;
        String time = (String) fragment.cityAdapter.cityGroups.get(groupPosition).getChild().get(childPosition);
        if (!time.isEmpty()) {
            String title = fragment.cityAdapter.cityGroups.get(groupPosition).getName();
            String id = fragment.cityAdapter.cityGroups.get(groupPosition).getValue();
            ExpertInfoFragment expertInfoFragment = (ExpertInfoFragment) fragment.listener;
            expertInfoFragment.binding.timeText.setText(title + " ساعت " + time);
            expertInfoFragment.ratingCount = id;
            expertInfoFragment.commentCount = time;
            fragment.dismiss();
        }
        return false;
    }

    public CityChildClickListener(CityPickerDialog fragment) {
        this.fragment = fragment;
    }
}
