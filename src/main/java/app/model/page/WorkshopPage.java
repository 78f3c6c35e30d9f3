package app.model.page;

import app.model.Event;

import java.util.List;

/**
 * One page of workshops with the user's wallet balance (give_workshop).
 */
public class WorkshopPage {

    private String wallet;

    private List<Event> list;

    private int pages;

    public String getWallet() {
        return wallet;
    }

    public List<Event> getEvents() {
        return list;
    }

    public int getTotalPages() {
        return pages;
    }

}
