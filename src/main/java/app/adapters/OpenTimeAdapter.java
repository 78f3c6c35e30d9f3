/*
 * Builds expandable group and child rows on demand from the days list. getGroupCount and
 * getChildrenCount size the list, getGroup and getChild select a Filter and one of its time
 * strings, and the view methods inflate or reuse a row and write trimmed text into it. days and
 * allDays are filled as two separate copies of the constructor's list. Later changes to the
 * caller's list do not reach the adapter.
 */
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
 * Expandable list of days (Filter groups) whose children are their open times as plain strings. It
 * reuses the province and city row layouts.
 */
public class OpenTimeAdapter extends BaseExpandableListAdapter {
    public ArrayList<Filter> allDays;
    public ArrayList<Filter> days;
    public Context context;

    public OpenTimeAdapter(Context context, List<Filter> days) {
        this.context = context;
        this.days = new ArrayList<>();
        this.days.addAll(days);
        this.allDays = new ArrayList<>();
        this.allDays.addAll(days);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // getChildView casts the result to String, so every Filter's child list must hold strings.
        // A position outside either list throws IndexOutOfBoundsException.
        return days.get(groupPosition).getChild().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs are positions inside one group, so the same IDs repeat in every group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        String time = (String) getChild(groupPosition, childPosition);

        // A passed-in convertView is reused. The text is set on every call, so a reused row never
        // keeps an old time.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the row's root layout parameters from XML are not
            // applied against the list.
            convertView = infalInflater.inflate(R.layout.item_city, null);
        }

        TextView txtName = convertView
                .findViewById(R.id.tv_city);

        // A null time string throws NullPointerException at trim().
        txtName.setText(time.trim());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each Filter must have a non-null child list, even an empty one, or counting throws.
        return days.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return days.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return days.size();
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
            // Group rows use the province row layout, while child rows use the city row layout.
            convertView = infalInflater.inflate(R.layout.item_province, null);
        }

        TextView txtName = convertView
                .findViewById(R.id.tv_province);

        // The group label is the Filter's name, trimmed; a null name throws NullPointerException.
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
