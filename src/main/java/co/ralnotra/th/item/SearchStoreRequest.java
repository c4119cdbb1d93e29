/*
 * Holds the criteria for a store search: a point given by latitude and longitude, a distance, a
 * list of facility names, a keyword and a flag for stores open around the clock. It is a plain
 * mutable holder, and the getters return exactly what was stored, with no checks or copies.
 */
package co.ralnotra.th.item;

import java.util.List;

public class SearchStoreRequest {

    private double lat;
    private double lng;
    private int distance;
    private List<String> facilities;
    private String keyword;
    private boolean open24Hours;

    /**
     * Leaves the numbers at zero, facilities and keyword null, and open24Hours false.
     */
    public SearchStoreRequest() {}

    /**
     * Sets every criterion except open24Hours, which stays false until setOpen24Hours is called.
     */
    public SearchStoreRequest(double lat, double lng, int distance, List<String> facilities, String keyword) {
        this.lat = lat;
        this.lng = lng;
        this.distance = distance;
        this.facilities = facilities;
        this.keyword = keyword;
    }

    public int getDistance() {
        return distance;
    }

    public List<String> getFacilities() {
        return facilities;
    }

    public String getKeyword() {
        return keyword;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public boolean isOpen24Hours() {
        return open24Hours;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setFacilities(List<String> facilities) {
        this.facilities = facilities;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setOpen24Hours(boolean open24Hours) {
        this.open24Hours = open24Hours;
    }
}
