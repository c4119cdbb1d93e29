/*
 * Immutable display holder for a coupon's title, description and expiry text, all set once by the
 * constructor.
 */
package co.ralnotra.th.item;

public class Coupon {

    private String title;
    private String description;
    private String expireDate;

    public Coupon(String title, String description, String expireDate){
        this.title = title;
        this.description = description;
        this.expireDate = expireDate;
    }

    public String getDescription() {
        return description;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getTitle() {
        return title;
    }
}
