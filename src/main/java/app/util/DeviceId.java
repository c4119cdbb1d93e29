/*
 * Returns a per-install random UUID. It is created on first use, saved to SharedPreferences and
 * cached in a static field afterwards.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import co.ralnotra.th.MyApplication;

import java.util.UUID;

public class DeviceId {

  public static String deviceId;

  /**
   * synchronized so that two first calls cannot each create and store a different id.
   */
  public static synchronized String getDeviceId() {
    if (deviceId == null) {

      String id =
          MyApplication.appContext.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE)
              .getString("DEVICE_ID", "");
      if (TextUtils.isEmpty(id)) {
        id = UUID.randomUUID().toString();

        MyApplication.appContext
            .getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE)
            .edit()
            .putString("DEVICE_ID", id)
            .commit();

        deviceId = id;
      } else {
        deviceId = id;
      }
    }
    return deviceId;
  }
}
