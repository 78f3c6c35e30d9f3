/*
 * Read-only page of topic items with a page count, exposed only through getters.
 */
package app.model.page;

import app.model.TopicItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicPage {

    /**
     * Gson uses "list" as this field's JSON key even when a field naming policy would rename it.
     */
    @SerializedName(value = "list")
    private List<TopicItem> list;

    private int pages;

    public List<TopicItem> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

}
