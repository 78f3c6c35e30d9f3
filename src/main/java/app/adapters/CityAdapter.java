package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.calmelin.moshaverino.R;

import java.util.ArrayList;
import java.util.List;

import app.model.Filter;

/**
 * Expandable list of Filter groups whose children are plain strings. It reuses the province and
 * city row layouts.
 */
public class CityAdapter extends BaseExpandableListAdapter {
    public ArrayList<Filter> filteredCityGroups;
    public ArrayList<Filter> cityGroups;
    public Context context;

    public CityAdapter(Context context, List<Filter> cityGroups) {
        this.context = context;
        // Both lists are copies of the argument, so later changes to the caller's list do not show
        // here.
        this.cityGroups = new ArrayList<>();
        this.cityGroups.addAll(cityGroups);
        this.filteredCityGroups = new ArrayList<>();
        this.filteredCityGroups.addAll(cityGroups);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return cityGroups.get(groupPosition).getChild().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Filter.getChild() must hold Strings. Any other element type throws ClassCastException
        // here.
        String city = (String) getChild(groupPosition, childPosition);

        // A passed-in convertView is reused. The text is set on every call, so a reused row never
        // keeps an old name.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_city, null);
        }

        TextView txtName = convertView
                .findViewById(R.id.tv_city);

        // A null child string throws here.
        txtName.setText(city.trim());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return cityGroups.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cityGroups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return cityGroups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        Filter filter = (Filter) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_province, null);
        }

        TextView txtName = convertView
                .findViewById(R.id.tv_province);

        // A null filter name throws here.
        txtName.setText(filter.getName().trim());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
