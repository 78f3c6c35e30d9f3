/*
 * Groups a slider list, a single RowItem, a DoctorSummary list and several text status fields into
 * one response object.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeResponse {

    private String live_meet, doctor_status;
    private String url, version;
    /**
     * The slider, row and doctors keys fill m-prefixed fields, and either list is null rather than
     * empty if its key is missing.
     */
    @SerializedName("slider")
    private List<SliderItem> mSliderModel;
    @SerializedName("row")
    private RowItem mRowModel;
    @SerializedName("doctors")
    private List<DoctorSummary> mDoctors;

    public String getDoctorStatus() {
        return doctor_status;
    }

    public List<DoctorSummary> getDoctors() {
        return mDoctors;
    }

    public String getLiveMeet() {
        return live_meet;
    }

    public List<SliderItem> getSliders() {
        return mSliderModel;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public RowItem getRow() {
        return mRowModel;
    }
}
