/*
 * Receives a profile API response and hands the member's points to the given listener; invalid
 * responses and messages are ignored.
 */
package app.util;

import app.listener.ItemSelectListener;
import app.network.callback.ApiListener;

import co.ralnotra.th.item.SimpleProfile;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.SimpleProfileResponse;

public class McPointsCallback implements ApiListener {

  public final ItemSelectListener view;

  public McPointsCallback(ItemSelectListener view) {

    this.view = view;
  }

  @Override
  public void response(BaseResponse result, String requestApi) {
    if (!result.isValid()) {
      return;
    }
    // A valid response must be a SimpleProfileResponse, or the cast throws.
    SimpleProfile simpleProfile =
        ((SimpleProfileResponse) result).getResult().getData();

    view.onItemSelected(simpleProfile.getMc_points());
  }

  @Override
  public void showMsg(String msg) {

  }
}
