/*
 * Read-only pair of an id and a title, both kept as text with getters only.
 */
package app.model;

public class Category {

    private String title;
    private String id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
