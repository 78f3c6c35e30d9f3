/*
 * Changeable option with an int id, a key and a display title. Every field has a getter and a
 * setter, and id starts at 0.
 */
package app.model;

public class OptionItem {

    private int id;
    private String key;
    private String title;


    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
