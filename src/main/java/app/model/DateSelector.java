/*
 * Pairs one date string with the TimeBoxAdapter that shows its time boxes. Both are changed
 * through setters, so one instance can be reused or bound to another adapter.
 */
package app.model;

import app.adapters.TimeBoxAdapter;

import java.util.ArrayList;
import java.util.List;

public class DateSelector {

    private String date;
    private TimeBoxAdapter adapter;
    private List<String> selectedItems = new ArrayList<>();

    public TimeBoxAdapter getAdapter() {
        return adapter;
    }

    public String getDate() {
        return date;
    }

    public void setAdapter(TimeBoxAdapter adapter) {
        this.adapter = adapter;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
