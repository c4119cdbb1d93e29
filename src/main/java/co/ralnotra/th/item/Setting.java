/*
 * Holds a title, a url and a screen name; no setters exist, so only the constructor assigns them.
 */
package co.ralnotra.th.item;

public class Setting {
    private String title;

    private String url;

    private String screen;

    public Setting(String title, String url, String screen) {
        this.title = title;
        this.url = url;
        this.screen = screen;
    }

    public String getScreen() {
        return screen;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
