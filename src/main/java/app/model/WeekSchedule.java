/*
 * Read-only weekly record with one text field for each weekday from sunday to saturday plus an id,
 * and user_id is held but has no getter.
 */
package app.model;

public class WeekSchedule {

    private String id;
    /**
     * Each day is kept as one opaque string, and no splitting or validation of a day's value
     * happens here.
     */
    private String sunday;
    private String monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;
    private String saturday;
    private String user_id;

    public String getFriday() {
        return friday;
    }

    public String getId() {
        return id;
    }

    public String getMonday() {
        return monday;
    }

    public String getSaturday() {
        return saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public String getThursday() {
        return thursday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

}
