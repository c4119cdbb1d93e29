/*
 * Receives the argument map of a runCallback request and returns nothing.
 */
package tagmanager.remote;

import java.util.Map;

public interface MapCallback {
    void run(Map<String, Object> args);
}
