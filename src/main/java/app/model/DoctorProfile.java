/*
 * Read-only doctor profile exposed through getters, where every value except the rating is text.
 */
package app.model;

public class DoctorProfile {

    private String full_name;
    private String number_nezam;
    private String collage;
    private String honors;
    private String super_vision;
    private String address;
    private String city;
    private String cat_id;
    private String photo;
    /**
     * Primitive float, so a missing rating reads as 0 rather than null and cannot be told apart
     * from a real zero.
     */
    private float star;
    private String save;
    /**
     * Count is text, not a number, so callers that compare or add it must parse it first.
     */
    private String count;
    private String education_title;


    public String getCollage() {
        return collage;
    }
    public float getStar() {
        return star;
    }


    public String getAddress() {
        return address;
    }

    public String getCatId() {
        return cat_id;
    }

    public String getCity() {
        return city;
    }

    public String getCount() {
        return count;
    }

    public String getEducationTitle() {
        return education_title;
    }

    public String getFullName() {
        return full_name;
    }

    public String getHonors() {
        return honors;
    }

    public String getNumberNezam() {
        return number_nezam;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSave() {
        return save;
    }

    public String getSuperVision() {
        return super_vision;
    }
}
