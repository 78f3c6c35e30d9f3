/*
 * Read-only schedule entry with day, date, time, description, value and type, all kept as text.
 */
package app.model;

public class ScheduleEntry {

    private String day;
    private String date;
    private String description;
    /**
     * No field is parsed here, so any ordering by date or time depends on the caller.
     */
    private String time;
    private String value;
    private String type;

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
