/*
 * Promotion record that implements IPrivilege, filling its getters from the stored fields. Two
 * flags are fixed at false.
 */
package co.ralnotra.th.item;

public class Promotion implements IPrivilege {
    /**
     * product_id, type and value are public and can be written directly; of the private fields,
     * only description, id and title have setters.
     */
    public String product_id;
    public String type;
    public String value;
    private String available_at;
    private String description;
    private String expires_at;
    private String featured_image;
    private String id;
    private String promotion_code;
    private String terms_and_conditions;
    private String title;

    public String getAvailable_at() {
        return available_at;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getExpires_at() {
        return expires_at;
    }

    @Override
    public String getFeatured_image() {
        return featured_image;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Always returns false for every Promotion; no field is consulted.
     */
    @Override
    public boolean getIs_available() {
        return false;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getPromotion_code() {
        return promotion_code;
    }

    @Override
    public String getTerms_and_conditions() {
        return terms_and_conditions;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Always returns false, like getIs_available.
     */
    @Override
    public boolean isShow_bar() {
        return false;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
