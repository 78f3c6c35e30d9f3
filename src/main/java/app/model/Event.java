/*
 * Read-only event record whose Java names differ from the JSON keys: title, author, place, day,
 * evidence and capacity fill name, speaker, location, date, degree and count through
 * SerializedName.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Event {

    private String id;
    @SerializedName("title")
    private String name;
    @SerializedName("author")
    private String speaker;
    private String type;
    @SerializedName("place")
    private String location;
    @SerializedName("day")
    private String date;
    /**
     * Annotated with the name it already has, so renaming this field leaves the time key
     * unchanged.
     */
    @SerializedName("time")
    private String time;
    @SerializedName("evidence")
    private String degree;
    /**
     * Capacity arrives as text and is exposed as getCount, and no numeric parsing happens here.
     */
    @SerializedName("capacity")
    private String count;
    private String price;
    private String lock;
    private String pic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getType() {
        return type;
    }

    public String getLocation() {
        return location;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDegree() {
        return degree;
    }

    public String getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }

    public String getLock() {
        return lock;
    }

    public String getPic() {
        return pic;
    }
}
