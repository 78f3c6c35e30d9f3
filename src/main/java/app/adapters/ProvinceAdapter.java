/*
 * Feeds an ExpandableListView with provinces as groups and their cities as children, all read from
 * provinces. Each view method inflates the province or city row only when no view is passed for
 * reuse, then writes the trimmed name into its text view. The constructor copies the given list
 * twice, into provinces and allProvinces, so the adapter holds no reference to the caller's list.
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

import app.model.City;
import app.model.Province;

public class ProvinceAdapter extends BaseExpandableListAdapter {
    public ArrayList<Province> allProvinces;
    public ArrayList<Province> provinces;
    public Context context;

    public ProvinceAdapter(Context context, List<Province> provinces) {
        this.context = context;
        this.provinces = new ArrayList<>();
        this.provinces.addAll(provinces);
        this.allProvinces = new ArrayList<>();
        this.allProvinces.addAll(provinces);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Groups and children are always read from provinces, never from allProvinces.
        return provinces.get(groupPosition).getCityList().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs are positions within a group, so different groups return the same IDs.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The cast requires getCityList() to hold City objects. Positions outside the lists throw
        // IndexOutOfBoundsException in getChild.
        City city = (City) getChild(groupPosition, childPosition);

        // A passed-in view is reused as is. The name is written on every call, so a reused row
        // never keeps an old city.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With no parent given, the XML layout parameters on the row's root are not applied.
            convertView = infalInflater.inflate(R.layout.item_city, null);
        }

        TextView txtName = convertView
                .findViewById(R.id.tv_city);

        // A null city name throws NullPointerException at trim().
        txtName.setText(city.getCityName().trim());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every Province needs a non-null city list, even an empty one, or this count throws.
        return provinces.get(groupPosition).getCityList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return provinces.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return provinces.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        Province province = (Province) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_province, null);
        }

        TextView txtName = convertView
                .findViewById(R.id.tv_province);

        // Trimming keeps leading and trailing spaces in the name from showing.
        txtName.setText(province.getProvinceName().trim());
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
