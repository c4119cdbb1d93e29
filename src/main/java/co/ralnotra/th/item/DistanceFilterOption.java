/*
 * Title, icon resource and distance are fixed at construction; only the selected flag can change
 * later, through setSelected.
 */
package co.ralnotra.th.item;

/**
 * A distance choice on the store search screen. distance is in metres; 0 means no limit.
 */
public class DistanceFilterOption {

    private String title;
    private int icon;
    private int distance;
    private boolean selected;

    public DistanceFilterOption(String title, int icon, int distance, boolean selected) {
        this.title = title;
        this.icon = icon;
        this.distance = distance;
        this.selected = selected;
    }

    /**
     * A 0 here is the no-limit choice, not a zero-metre radius, so a caller must test for it
     * before filtering by distance.
     */
    public int getDistance() {
        return distance;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
