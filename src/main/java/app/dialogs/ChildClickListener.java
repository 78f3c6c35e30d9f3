/*
 * Turns a tap on a city row in the picker into a callback with that city's id and name, then
 * closes the picker.
 */
package app.dialogs;

import android.view.View;
import android.widget.ExpandableListView;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener{
	public final ProvinceCityPickerDialog dialog;
	public ChildClickListener(ProvinceCityPickerDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id){
		// Positions index the adapter's provinces list, the one SearchWatcher filters, so they
		// match the rows as displayed.
		String city = dialog.cityAdapter.provinces.get(groupPosition).getCityList().get(childPosition).getCityName();
		int cityId = dialog.cityAdapter.provinces.get(groupPosition).getCityList().get(childPosition).getCityId();
		dialog.listener.onCitySelected(cityId,city);
		dialog.dismiss();
		return false;
	}
}
