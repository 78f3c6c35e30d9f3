/*
 * Read-only banner record where only photo, title and url have getters, so id, type and status are
 * held but never exposed.
 */
package app.model;

public class Banner {

    private String id;
    private String photo;
    private String type;
    private String url;
    private String title;
    private String status;

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

}
