/*
 * Handles the reply to requesting a TrueMoney one-time password. A valid reply's data is stored on
 * the OTP fragment and its display refreshed before loading is hidden, and errors from either path
 * are shown in an error dialog.
 */
package app.ui.action;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.TrueMoneyRequestOTPResponse;
import co.ralnotra.th.ui.order.TrueMoneyOTPFragment;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

public class TrueMoneyRequestCallback implements ApiListener {

    public final TrueMoneyOTPFragment fragment;

    public TrueMoneyRequestCallback(TrueMoneyOTPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String raw) {
        // Applied only when the reply is valid; otherwise the server's message is shown.
        if (!response.isValid()) {
            this.fragment.hideLoading();
            ShopUtils.showErrorDialog(this.fragment.getActivity(), response.getMessage());
            return;
        }
        TrueMoneyRequestOTPResponse result = (TrueMoneyRequestOTPResponse) response;
        // The data is stored before refreshDisplay is called, so the refresh runs with the new
        // result.
        this.fragment.result = result.getResult().getData();
        this.fragment.refreshDisplay();
        this.fragment.hideLoading();
    }

    @Override
    public void showMsg(String msg) {
        this.fragment.hideLoading();
        ShopUtils.showErrorDialog(this.fragment.getActivity(), msg);
    }
}
