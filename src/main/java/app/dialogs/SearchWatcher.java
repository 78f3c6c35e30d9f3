/*
 * Filters the picker's provinces by city name on every text change, rebuilding the adapter's
 * visible list from its full list and expanding each group.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.adapters.ProvinceAdapter;
import app.model.City;
import app.model.Province;

import java.util.ArrayList;

public class SearchWatcher implements TextWatcher {
    public final ProvinceCityPickerDialog dialog;

    public SearchWatcher(ProvinceCityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //Filter from search edit text
        ProvinceAdapter adapter = dialog.cityAdapter;
        // Reads the edit text rather than s, lowercased with the default locale, as are the city
        // names compared against it.
        String query = dialog.searchEdit.getText().toString().toLowerCase();
        Log.v("myListAdapter", String.valueOf(adapter.provinces.size()));
        // The visible list is cleared and rebuilt from allProvinces, so each keystroke filters the
        // full data rather than the previous result.
        adapter.provinces.clear();
        if (query.isEmpty()) {
            adapter.provinces.addAll(adapter.allProvinces);
        } else {
            // Keep only the provinces that have cities matching the query
            for (Province province : adapter.allProvinces) {
                ArrayList<City> cities = province.getCityList();
                ArrayList<City> matches = new ArrayList<>();
                for (City city : cities) {
                    if (city.getCityName().toLowerCase().contains(query)) {
                        matches.add(city);
                    }
                }
                if (matches.size() > 0) {
                    // For query "ab", a province with cities Abcity and Zed becomes a new Province
                    // holding only Abcity; provinces with no match are dropped.
                    Province filtered = new Province(province.getProvinceName(), matches);
                    adapter.provinces.add(filtered);
                }
            }
        }
        Log.v("myListAdapter", String.valueOf(adapter.provinces.size()));
        adapter.notifyDataSetChanged();
        // Groups are expanded after notifyDataSetChanged, so matching cities show without tapping
        // each province.
        for (int i = 0; i < dialog.cityAdapter.getGroupCount(); i++) {
            dialog.cityList.expandGroup(i);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
