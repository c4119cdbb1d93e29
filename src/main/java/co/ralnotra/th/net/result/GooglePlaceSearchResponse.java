/*
 * Models a geocoding reply: a status string, attribution strings, and an array of results, each of
 * which reaches a location through geometry. Unlike the other response classes, it does not extend
 * BaseResponse, so it has no return code or result envelope. getLat and getLng read only the first
 * result.
 */
package co.ralnotra.th.net.result;

public class GooglePlaceSearchResponse<T> {
    private String[] html_attributions;
    private Results[] results;
    private String status;

    public String[] getHtml_attributions() {
        return html_attributions;
    }

    // Latitude of the first result
    public Double getLat() {
        // Indexes results[0] without any check, so the caller must first confirm that getResults()
        // is non-null and non-empty. Otherwise an empty array throws
        // ArrayIndexOutOfBoundsException and a null one throws NullPointerException.
        return results[0].getGeometry().getLocation().getLat();
    }

    // Longitude of the first result
    public Double getLng() {
        // Follows the same first-result precondition as getLat.
        return results[0].getGeometry().getLocation().getLng();
    }

    public Results[] getResults() {
        return results;
    }

    public String getStatus() {
        return this.status;
    }

    public void setHtml_attributions(String[] html_attributions) {
        this.html_attributions = html_attributions;
    }

    public void setResults(Results[] results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class Results {
        private Geometry geometry;

        public Geometry getGeometry() {
            return geometry;
        }
    }

    public static class Geometry {
        private Location location;

        public Location getLocation() {
            return location;
        }
    }
}
