/*
 * Plain holder for one history entry, with a title, a description and an integer amount in
 * mc_point_affected, filled either by the full constructor or by the empty constructor plus
 * setters.
 */
package co.ralnotra.th.item;

public class McpointHistory {
    private String title;
    private String description;
    /**
     * Stored as a plain int with no sign or range check, so any value passed in is kept as given.
     */
    private int mc_point_affected;

    public McpointHistory() {
    }

    public McpointHistory(String title, String description, int mc_point_affected) {
        this.title = title;
        this.description = description;
        this.mc_point_affected = mc_point_affected;
    }

    public String getDescription() {
        return description;
    }

    public int getMc_point_affected() {
        return mc_point_affected;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMc_point_affected(int mc_point_affected) {
        this.mc_point_affected = mc_point_affected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
