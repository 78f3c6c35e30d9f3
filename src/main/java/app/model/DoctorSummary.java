/*
 * Compact doctor entry in which SerializedName maps full_name to name, cat_id to expert and photo
 * to pic.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class DoctorSummary {

    private String id;
    @SerializedName("full_name")
    private String name;
    private String collage;
    private String city;
    @SerializedName("cat_id")
    private String expert;
    @SerializedName("photo")
    private String pic;
    /**
     * Primitive float rating defaults to 0 when absent, while count stays text and needs parsing
     * before any arithmetic.
     */
    private float star;
    private String count;

    public String getCity() {
        return city;
    }

    public String getCollage() {
        return collage;
    }

    public String getCount() {
        return count;
    }

    public String getExpert() {
        return expert;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public float getStar() {
        return star;
    }

}
