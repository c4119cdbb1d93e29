/*
 * On a valid profile response, records the member id in AppSession and stores the profile as JSON
 * through ShopUtils. Null or invalid responses and messages are ignored.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import app.util.StringUtils;
import app.network.callback.ApiListener;

import co.ralnotra.th.item.Profile;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.GetProfileResponse;

import app.data.ShopUtils;

import com.google.gson.Gson;

public class ProfileCallback implements ApiListener {

  public final Context context;

  public ProfileCallback(Context _context) {
    this.context = _context;
  }

  @Override
  public void response(BaseResponse result, String requestApi) {
    if (result != null && result.isValid()) {
      // The whole response is serialised only for the log line that follows.
      String json = new Gson().toJson(result);
      Log.i("GlobalClass",
          StringUtils.newBuilder("requestGetProfileResult data: ").append(json).toString());

      Profile profile = ((GetProfileResponse) result).getResult().getData();
      AppSession.memberId = profile.getMemberId();

      // Stored with the shared JsonHelper Gson, while the log above uses a fresh default Gson.
      ShopUtils.saveLoginUser(context, JsonHelper.getInstance().toJson(profile));
    }
  }

  @Override
  public void showMsg(String msg) {
  }
}
