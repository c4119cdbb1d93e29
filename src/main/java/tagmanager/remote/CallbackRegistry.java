/*
 * Two static maps keyed by class name keep instances for reuse; instantiate builds an instance by
 * reflection from a name and a required type.
 */
package tagmanager.remote;

import java.util.HashMap;
import java.util.Map;

/**
 * The custom callbacks and evaluators, cached by class name.
 */
final class CallbackRegistry {

    static final Map<String, MapCallback> callbacks = new HashMap<>();
    static final Map<String, MapEvaluator> evaluators = new HashMap<>();

    /**
     * A new instance of the named class if it is a type; null when it cannot be loaded or made.
     */
    static Object instantiate(String className, Class<?> type) {
        try {
            Class<?> cls = Class.forName(className);
            // The type check comes first, so a class of another kind is never built; a missing
            // class, or one without an accessible no-argument constructor, also gives null.
            if (type.isAssignableFrom(cls)) {
                return cls.newInstance();
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }
}
