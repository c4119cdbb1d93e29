/*
 * Lazily created singleton around a Gson used to turn objects into JSON and back. The constructor
 * writes that Gson into a static field shared by every instance, so toJson and fromJson rely on
 * getInstance having run.
 */
package app.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonHelper {

  public static JsonHelper instance;
  public static Gson gson;

  public JsonHelper() {
    // Both checks return false, so no class or field is skipped and output matches a default Gson.
    ExclusionStrategy exclusionStrategy = new ExclusionStrategy() {
      @Override
      public boolean shouldSkipClass(Class<?> clazz) {
        return false;
      }

      @Override
      public boolean shouldSkipField(FieldAttributes field) {
        return false;
      }
    };

    ExclusionStrategy[] strategies = { exclusionStrategy };

    GsonBuilder gsonBuilder = new GsonBuilder();

    for (ExclusionStrategy strategy : strategies) {
      gsonBuilder.setExclusionStrategies(strategy);
    }
    gson = gsonBuilder.create();
  }

  public static synchronized JsonHelper getInstance() {
    if (instance == null) {
      instance = new JsonHelper();
    }
    return instance;
  }

  public String toJson(Object src) {
    return gson.toJson(src);
  }

  public <T extends Object> T fromJson(String json, Class<T> classOfT) {
    return gson.fromJson(json, classOfT);
  }
}
