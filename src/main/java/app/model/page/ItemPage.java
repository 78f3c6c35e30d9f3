/*
 * Read-only page of DoctorSummary entries with a page count; neither field has a setter here.
 */
package app.model.page;

import app.model.DoctorSummary;

import java.util.List;

public class ItemPage {

    private List<DoctorSummary> list;

    private int pages;

    public List<DoctorSummary> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

}
