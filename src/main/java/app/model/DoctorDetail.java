/*
 * Groups a doctor's prices, profile and comment list into one read-only object, and each part is
 * null if the source leaves it out.
 */
package app.model;

import java.util.List;

public class DoctorDetail {

    private PriceInfo prices;
    private DoctorProfile doctor_info;
    private List<Comment> comments;

    public List<Comment> getComments() {
        return comments;
    }

    public DoctorProfile getDoctorInfo() {
        return doctor_info;
    }

    public PriceInfo getPrices() {
        return prices;
    }
}
