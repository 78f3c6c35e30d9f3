/*
 * Read-only user profile where full_name maps to name and the other keys match the field names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("full_name")
    private String name;
    private String photo;
    private String phone;
    private String city;
    private String type;
    private String user_id;
    /**
     * Doctor status is text and stays null when absent, so check it for null before comparing it
     * with equals.
     */
    private String doctor_status;

    public String getCity() {
        return city;
    }

    public String getDoctorStatus() {
        return doctor_status;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }


    public String getType() {
        return type;
    }

    public String getUserId() {
        return user_id;
    }
}
