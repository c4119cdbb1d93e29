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
    BaseResponse baseResponse = result;
    if (baseResponse.isValid()) {
      ReorderResponse.Result reorderResult =
          ((ReorderResponse) baseResponse).getResult().getData();

      PaymentFragment paymentFragment = new PaymentFragment();
      OrderAddressCallback orderAddressCallback = callback;
      paymentFragment.orderMode = orderAddressCallback.orderIndex;
      paymentFragment.reorderResult = reorderResult;
      ((BaseActivity) orderAddressCallback.context).replaceFragmentSlideLeft(paymentFragment);
    }
  }

  @Override
  public void showMsg(String msg) {
    ((BaseActivity) callback.context).hideLoadingDialog();
    ((BaseActivity) callback.context).showErrorDialog(msg);
  }
}
