/*
 * Both fields are set once in the constructor and never changed; getTitle returns the title
 * exactly as given.
 */
package co.ralnotra.th.item;

/**
 * One row of the catering service list.
 */
public class CateringService {

    private String title;
    private String description;

    public CateringService(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }
}
