/*
 * Changeable pair of a text label and an int photo reference, set and read through plain
 * accessors.
 */
package app.model;

public class ListItem {

    private String item_txt;
    /**
     * Int defaults to 0 until setItemPhoto is called.
     */
    private int item_photo;

    public int getItemPhoto() {
        return item_photo;
    }


    public String getItemTxt() {
        return item_txt;
    }

    public void setItemPhoto(int item_photo) {
        this.item_photo = item_photo;
    }

    public void setItemTxt(String item_txt) {
        this.item_txt = item_txt;
    }
}
