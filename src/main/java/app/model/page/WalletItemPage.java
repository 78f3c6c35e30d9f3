/*
 * Read-only page of schedule entries plus a wallet string and a page count; unset fields read
 * null, or 0 for pages.
 */
package app.model.page;

import app.model.ScheduleEntry;

import java.util.List;

public class WalletItemPage {

    private String wallet;

    private List<ScheduleEntry> list;

    private int pages;

    public List<ScheduleEntry> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public String getWallet() {
        return wallet;
    }
}
