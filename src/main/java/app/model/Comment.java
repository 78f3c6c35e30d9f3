/*
 * Read-only review entry with text, author name, photo and rating.
 */
package app.model;

public class Comment {

    private int id;
    private String description;
    private String full_name;
    private String photo;
    /**
     * Boxed Float stays null when the rating is absent, so unboxing it for arithmetic would throw.
     */
    private Float star;

    public String getDescription() {
        return description;
    }

    public String getFullName() {
        return full_name;
    }

    public String getPhoto() {
        return photo;
    }

    public Float getStar() {
        return star;
    }

}
