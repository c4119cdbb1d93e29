/*
 * Handles the answer to SignUpFragment's registration request, and hides loading on every path. A
 * valid response passes the same RegisterCustomer to a VerificationCodeFragment with
 * registrationType 1 and shows it through MemberActivity. An invalid response or a message passed
 * to showMsg opens an error dialog.
 */
package app.member.callbacks;

import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.item.RegisterCustomer;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.SignUpFragment;
import co.ralnotra.th.ui.member.VerificationCodeFragment;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

public class SignUpRegisterCallback implements ApiListener {

    public final SignUpFragment fragment;
    /**
     * Kept from the request so that the verification step receives the same customer data that was
     * sent.
     */
    public final RegisterCustomer customer;

    public SignUpRegisterCallback(SignUpFragment fragment, RegisterCustomer data) {

        this.fragment = fragment;
        this.customer = data;
    }

    @Override
    public void response(BaseResponse response, String returnCode) {

        fragment.hideLoading();

        if (response.isValid()) {
            VerificationCodeFragment nextFragment = new VerificationCodeFragment();
            nextFragment.registerCustomer = customer;
            nextFragment.registrationType = 1;
            ((MemberActivity) fragment.getActivity()).replaceFragment(nextFragment);
        } else {
            ShopUtils.showErrorDialog(fragment.getActivity(), response.getMessage());
        }
    }

    @Override
    public void showMsg(String msg) {

        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
