/*
 * Changeable time slot whose selection flag starts false.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class TimeSlot {

    private String time;
    private boolean selected = false;
    /**
     * Public and created per instance, so each slot owns its own list and callers change it
     * directly.
     */
    public List<String> selectedItems = new ArrayList<>();

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
