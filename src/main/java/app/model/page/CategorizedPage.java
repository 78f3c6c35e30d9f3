/*
 * Read-only page of courses that also carries a category list and a wallet string. No code here
 * sets any field, so unset fields read null, or 0 for pages.
 */
package app.model.page;

import app.model.Category;
import app.model.Course;

import java.util.List;

public class CategorizedPage {

    private String wallet;
    private List<Category> category;
    private List<Course> list;
    private int pages;

    public List<Category> getCategory() {
        return category;
    }

    public List<Course> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public String getWallet() {
        return wallet;
    }
}
