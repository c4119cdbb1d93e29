/*
 * Handles a reorder API response by opening the payment screen with the returned data, using the
 * order mode held by the given OrderAddressCallback. That callback's context must be a
 * BaseActivity. The loading dialog is hidden on both the result path and the message path.
 */
package app.util;

import app.ui.base.BaseActivity;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.ReorderResponse;
import co.ralnotra.th.ui.order.PaymentFragment;

import app.network.callback.ApiListener;

public class ReorderCallback implements ApiListener {

  public final OrderAddressCallback callback;

  public ReorderCallback(OrderAddressCallback callback) {
    this.callback = callback;
  }

  @Override
  public void response(BaseResponse result, String requestApi) {
    ((BaseActivity) callback.context).hideLoadingDialog();
    // An invalid result leaves the current screen in place, with only the dialog hidden.
    if (result.isValid()) {
      ReorderResponse.Result reorderResult =
          ((ReorderResponse) result).getResult().getData();

      PaymentFragment paymentFragment = new PaymentFragment();
      paymentFragment.orderMode = callback.orderIndex;
      paymentFragment.reorderResult = reorderResult;
      ((BaseActivity) callback.context).replaceFragmentSlideLeft(paymentFragment);
    }
  }

  @Override
  public void showMsg(String msg) {
    ((BaseActivity) callback.context).hideLoadingDialog();
    ((BaseActivity) callback.context).showErrorDialog(msg);
  }
}
