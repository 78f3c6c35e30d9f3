/*
 * Province with its list of cities, bound to the JSON keys parent and child.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Province {

    @SerializedName("parent")
    private String provinceName;
    @SerializedName("child")
    private ArrayList<City> cityList;

    /**
     * Stores the given list reference as it is, so later changes to that list show through
     * getCityList.
     */
    public Province(String provinceName, ArrayList<City> cityList) {
        this.provinceName = provinceName;
        this.cityList = cityList;
    }

    public ArrayList<City> getCityList() {
        return cityList;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
