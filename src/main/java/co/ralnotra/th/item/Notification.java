/*
 * Holds one notification's id, texts, read flag, date, link and notification_id. There is no
 * explicit constructor, so fields start null or false, and only the id, short description and
 * hyperlink have setters.
 */
package co.ralnotra.th.item;

public class Notification {
    private String _id;
    private String title;
    private String description;
    private String short_description;
    /**
     * No setter here changes it, so it keeps whatever value it was given when the object was
     * filled.
     */
    private boolean is_read;
    private String date;
    private String hyperlink;
    /**
     * Stored apart from _id; the two strings are set and returned independently.
     */
    private String notification_id;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getTitle() {
        return title;
    }

    public String get_id() {
        return _id;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setHyperlink(String hyperlink) {
        this.hyperlink = hyperlink;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public void set_id(String id) {
        this._id = id;
    }
}
