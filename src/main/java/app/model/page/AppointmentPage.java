/*
 * Read-only page of appointments plus a page count; nothing in this class sets either field.
 */
package app.model.page;

import app.model.Appointment;

import java.util.List;

public class AppointmentPage {

    private List<Appointment> list;

    private int Pages;

    public List<Appointment> getList() {
        return list;
    }

    public int getPages() {
        return Pages;
    }
}
