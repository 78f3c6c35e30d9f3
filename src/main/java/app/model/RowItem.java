/*
 * Read-only row with an id, photo, full name and collage, and free_type is held but has no getter.
 */
package app.model;

public class RowItem {

    private String free_type;
    private String row_id;
    private String photo;
    private String full_name;
    private String collage;

    public String getCollage() {
        return collage;
    }

    public String getFullName() {
        return full_name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRowId() {
        return row_id;
    }

}
