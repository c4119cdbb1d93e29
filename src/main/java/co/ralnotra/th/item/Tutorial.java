/*
 * image is a drawable resource id, not a URL; both fields are fixed at construction and only read
 * afterwards.
 */
package co.ralnotra.th.item;

/**
 * One tutorial page: a drawable and its caption.
 */
public class Tutorial {

    private int image;
    private String title;

    public Tutorial(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
