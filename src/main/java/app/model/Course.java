/*
 * Read-only course record read through getters. createdAt and updatedAt are typed Object and have
 * no getters, so their shape is not fixed here.
 */
package app.model;

public class Course {

    private String id;
    private String title;
    private String author;
    private String type;
    private String price;
    private Object createdAt;
    private Object updatedAt;
    private String category;
    private String status;
    private String pic;
    /**
     * Lock flag kept as text and returned unchanged by getLock, so any reading of its value
     * happens in callers.
     */
    private String lock;
    private String file_type;

    public String getAuthor() {
        return author;
    }

    public String getFileType() {
        return file_type;
    }

    public String getId() {
        return id;
    }

    public String getLock() {
        return lock;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

}
