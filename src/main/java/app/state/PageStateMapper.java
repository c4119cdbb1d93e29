/*
 * No range check is made: 0 or a negative type comes back as a negative position.
 */
package app.state;

/**
 * Maps a 1-based page or item type to its 0-based position: 1 gives 0, 2 gives 1, and so on.
 */
public class PageStateMapper {

    public static int ordinal(int type) {
        return type - 1;
    }
}
