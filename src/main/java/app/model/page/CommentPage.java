/*
 * Read-only page of comments with a page count, exposed only through getters.
 */
package app.model.page;

import app.model.Comment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentPage {

    /**
     * Gson uses "list" as this field's JSON key even when a field naming policy would rename it.
     */
    @SerializedName(value = "list")
    private List<Comment> list;

    private int pages;

    public List<Comment> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

}
