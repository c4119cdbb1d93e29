package app.util;

import g.g.d.b_2;
import g.g.d.c_2;
import g.g.d.k_2;
import g.g.d.l_2;

public class JsonHelper {

  public static JsonHelper instance;
  public static k_2 gson;

  public JsonHelper() {
    b_2 exclusionStrategy = new b_2() {
      @Override
      public boolean a(Class<?> clazz) {
        return false;
      }

      @Override
      public boolean b(c_2 field) {
        return false;
      }
    };

    b_2[] strategies = { exclusionStrategy };

    l_2 gsonBuilder = new l_2();

    for (b_2 strategy : strategies) {
      gsonBuilder.a = gsonBuilder.a.d(strategy, true, true);
    }
    gson = gsonBuilder.a();
  }

  public static synchronized JsonHelper getInstance() {
    if (instance == null) {
      instance = new JsonHelper();
    }
    return instance;
  }

  public String toJson(Object src) {
    return gson.g(src);
  }

  public <T extends Object> T fromJson(String json, Class<T> classOfT) {
    return gson.b(json, classOfT);
  }
}
