/*
 * Describes one store as read from JSON by Gson: identifiers, title, opening hours, promotions, a
 * facility map and a nested location. The SerializedName annotations map the snake_case keys
 * content_number and opening_hour onto camelCase fields, while the other fields are matched under
 * their own names.
 */
package co.ralnotra.th.item;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class Store {

    /**
     * StoreLocation is a non-static inner class, so code that builds one directly needs an
     * enclosing Store instance; its distance is a double, unlike the int distance in
     * SearchStoreRequest.
     */
    public class StoreLocation {
        private String address;
        private double distance;
        private double lat;
        private double lng;

        public String getAddress() {
            return address;
        }

        public double getDistance() {
            return distance;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    @SerializedName("content_number")
    private String contentNumber;
    private String id;
    private String title;
    @SerializedName("opening_hour")
    private String openingHour;
    private List<Promotion> promotions;
    /**
     * Maps facility names to flags and has no setter; get returns null for a missing key, so
     * unboxing that result straight into a boolean throws a NullPointerException.
     */
    private HashMap<String, Boolean> facilities;
    private StoreLocation location;

    public String getContentNumber() {
        return contentNumber;
    }

    public HashMap<String, Boolean> getFacilities() {
        return facilities;
    }

    public String getId() {
        return id;
    }

    public StoreLocation getLocation() {
        return location;
    }

    public String getOpeningHour() {
        return openingHour;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public String getTitle() {
        return title;
    }

    public void setContentNumber(String contentNumber) {
        this.contentNumber = contentNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(StoreLocation location) {
        this.location = location;
    }

    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    public void setPromotions(List<Promotion> promotions) {
        this.promotions = promotions;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
