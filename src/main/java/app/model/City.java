/*
 * Maps a city entry whose JSON keys are id and name onto cityId and cityName through Gson's
 * SerializedName.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("id")
    private int cityId;
    @SerializedName("name")
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
