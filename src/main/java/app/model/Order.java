/*
 * Read-only order record that links a user id and a nested UserProfile to wallet, photo, status
 * and price text.
 */
package app.model;

public class Order {

    private String user_id;
    private String wallet;
    private String photo;
    /**
     * Nested profile is null if the source omits user, even when user_id is set.
     */
    private UserProfile user;
    private String status;
    private String price;


    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public UserProfile getUser() {
        return user;
    }

    public String getUserId() {
        return user_id;
    }


    public String getWallet() {
        return wallet;
    }
}
