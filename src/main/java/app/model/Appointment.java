/*
 * Holds one appointment record as private fields read through getters only. With no constructor or
 * setters, its values can only arrive by reflective filling, such as JSON deserialization that
 * matches keys to the snake_case field names.
 */
package app.model;

public class Appointment {

    private String id;
    private String title;
    private String title2;
    private String day;
    private String description;
    private String type;
    private String photo;
    private String date;
    private String time;
    private String status;
    private String url;
    private String free_type;
    private String refer;
    private String refer_id;
    private String visit;
    private String whatsapp_phone;
    private String address;
    /**
     * Coordinates are kept as text, so a caller that places them on a map must parse them and
     * handle null or non-numeric values.
     */
    private String latitude;
    private String longitude;
    private String user_type;
    /**
     * Price is text too, and no numeric check is made here.
     */
    private String price;
    /**
     * Boxed Boolean stays null when the source omits it, so unboxing getCallEnabel() straight into
     * a boolean would throw NullPointerException.
     */
    private Boolean call_enabel;

    public String getAddress() {
        return address;
    }

    public Boolean getCallEnabel() {
        return call_enabel;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getDescription() {
        return description;
    }

    public String getFreeType() {
        return free_type;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getRefer() {
        return refer;
    }

    public String getReferId() {
        return refer_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle2() {
        return title2;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserType() {
        return user_type;
    }

    public String getVisit() {
        return visit;
    }

    public String getWhatsappPhone() {
        return whatsapp_phone;
    }


}
