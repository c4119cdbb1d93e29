/*
 * Only the selected flag can be changed from code; id, title and icon are read through getters
 * alone. findFilterOptions is a static filter that reads option ids and never touches selected.
 */
package co.ralnotra.th.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A store facility filter from the server: id, title and icon url. selected is set on the search
 * screen only.
 */
public class FilterOption {

    private String id;
    private String title;
    private String icon;
    private boolean selected;

    /**
     * The options whose id the store's facilities map marks true, in the order of options.
     */
    public static List<FilterOption> findFilterOptions(List<FilterOption> options, HashMap<String, Boolean> facilities) {
        List<FilterOption> found = new ArrayList<>();
        for (FilterOption option : options) {
            // A null map gives an empty list, and an id that is missing or mapped to false or null
            // is left out, since only Boolean.TRUE.equals passes. Example: facilities {wifi: true,
            // parking: false} keeps only the wifi option.
            if (facilities != null && Boolean.TRUE.equals(facilities.get(option.getId()))) {
                found.add(option);
            }
        }
        return found;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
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
