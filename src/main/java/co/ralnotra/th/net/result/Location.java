/*
 * Holds a latitude/longitude pair in primitive doubles and boxes each to Double on read.
 */
package co.ralnotra.th.net.result;

public class Location {
    private double lat;
    private double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    /**
     * Both setters unbox their argument, so passing null throws NullPointerException.
     */
    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
