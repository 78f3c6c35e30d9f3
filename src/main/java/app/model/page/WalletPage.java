/*
 * Read-only page of events plus a wallet string and a page count, all exposed only through
 * getters.
 */
package app.model.page;

import app.model.Event;

import java.util.List;

public class WalletPage {

    private String wallet;

    private List<Event> list;

    private int pages;

    public List<Event> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public String getWallet() {
        return wallet;
    }
}
