/*
 * Turns the argument map of an evaluate request into a string result.
 */
package tagmanager.remote;

import java.util.Map;

public interface MapEvaluator {
    String evaluate(Map<String, Object> args);
}
