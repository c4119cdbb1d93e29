/*
 * Serves evaluator calls received over Binder by looking up a named MapCallback or MapEvaluator in
 * CallbackRegistry's shared maps, creating and caching one on first request, and handing it the
 * argument map.
 */
package tagmanager.remote;

import java.util.Map;

public final class CustomEvaluatorImpl extends CustomEvaluator.CustomEvaluatorStub {
    @Override
    public void runCallback(String callback, Map args) {
        // Instances are created on first use and cached, including a null result
        Map<String, MapCallback> callbacks = CallbackRegistry.callbacks;
        MapCallback mapCallback;
        // containsKey is used instead of a null check on get, so a name whose creation gave null
        // is not retried on later calls.
        if (!callbacks.containsKey(callback)) {
            mapCallback = (MapCallback) CallbackRegistry.instantiate(callback, MapCallback.class);
            callbacks.put(callback, mapCallback);
        } else {
            mapCallback = callbacks.get(callback);
        }
        if (mapCallback != null) {
            mapCallback.run(args);
        }
    }
    @Override
    public String evaluate(String evaluator, Map args) {
        Map<String, MapEvaluator> evaluators = CallbackRegistry.evaluators;
        MapEvaluator mapEvaluator;
        if (!evaluators.containsKey(evaluator)) {
            mapEvaluator = (MapEvaluator) CallbackRegistry.instantiate(evaluator, MapEvaluator.class);
            evaluators.put(evaluator, mapEvaluator);
        } else {
            mapEvaluator = evaluators.get(evaluator);
        }
        // An unknown or uncreatable name returns null, which the stub sends back as a null string.
        return mapEvaluator != null ? mapEvaluator.evaluate(args) : null;
    }
}
