/*
 * Holds one privilege offer, exposed through IPrivilege, and adds a required point count and a
 * nested Coupon with its own id, value, Detail and Product. Coupon, Detail and Product are inner,
 * non-static classes, so each instance can only be created through an enclosing Privilege. There
 * is no explicit constructor, so every field starts at null, false or zero until its setter runs.
 */
package co.ralnotra.th.item;

public class Privilege implements IPrivilege {
    /**
     * Null until setCoupon is called; callers reading the coupon's parts must check for that.
     */
    private Coupon coupon;
    private String description;
    private String expires_at;
    private String featured_image;
    private String id;
    private boolean is_available;
    /**
     * Has no setter in this class, so it stays false unless the field is filled by other means.
     */
    private boolean show_bar;
    private int required_mc_point;
    private String terms_and_conditions;
    private String title;

    public Coupon getCoupon() {
        return coupon;
    }

    public String getDescription() {
        return description;
    }

    public String getExpires_at() {
        return expires_at;
    }

    public String getFeatured_image() {
        return featured_image;
    }

    public String getId() {
        return id;
    }

    /**
     * Named getIs_available, not isIs_available, to match the IPrivilege signature; renaming it
     * would break the interface.
     */
    public boolean getIs_available() {
        return is_available;
    }

    /**
     * Not part of IPrivilege, so code that holds only the interface type cannot read the point
     * requirement.
     */
    public int getRequired_mc_point() {
        return required_mc_point;
    }

    public String getTerms_and_conditions() {
        return terms_and_conditions;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShow_bar() {
        return show_bar;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpires_at(String expires_at) {
        this.expires_at = expires_at;
    }

    public void setFeatured_image(String featured_image) {
        this.featured_image = featured_image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_available(boolean is_available) {
        this.is_available = is_available;
    }

    public void setRequired_mc_point(int required_mc_point) {
        this.required_mc_point = required_mc_point;
    }

    public void setTerms_and_conditions(String terms_and_conditions) {
        this.terms_and_conditions = terms_and_conditions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Groups a coupon's id and value with a Detail for its display text and a Product for its
     * product reference; any of these may be null until set.
     */
    public class Coupon {
        private Detail detail;
        private String id;
        private Product product;
        private String value;

        public Detail getDetail() {
            return detail;
        }

        public String getId() {
            return id;
        }

        public Product getProduct() {
            return product;
        }

        /**
         * Kept as a String, so a caller needing a number has to parse it.
         */
        public String getValue() {
            return value;
        }

        public void setDetail(Detail detail) {
            this.detail = detail;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Display text for the coupon with its own expires_at and an available_at that the outer
     * Privilege lacks; nothing here keeps these in step with the outer fields.
     */
    public class Detail {
        private String available_at;
        private String description;
        private String expires_at;
        private String featured_image;
        private String terms_and_conditions;
        private String title;

        public String getAvailable_at() {
            return available_at;
        }

        public String getDescription() {
            return description;
        }

        public String getExpires_at() {
            return expires_at;
        }

        public String getFeatured_image() {
            return featured_image;
        }

        public String getTerms_and_conditions() {
            return terms_and_conditions;
        }

        public String getTitle() {
            return title;
        }

        public void setAvailable_at(String available_at) {
            this.available_at = available_at;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExpires_at(String expires_at) {
            this.expires_at = expires_at;
        }

        public void setFeatured_image(String featured_image) {
            this.featured_image = featured_image;
        }

        public void setTerms_and_conditions(String terms_and_conditions) {
            this.terms_and_conditions = terms_and_conditions;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Pairs a product code with a product id, both plain strings with no lookup against the
     * catalogue here.
     */
    public class Product {
        private String product_code;
        private String product_id;

        public String getProduct_code() {
            return product_code;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }
    }
}
