/*
 * Handles the answer to ResetPasswordFragment's reset request. Both the response path and the
 * error path hide loading first. The error path shows the message passed to showMsg in an error
 * dialog.
 */
package app.member.callbacks;

import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.OnePageFragment;
import co.ralnotra.th.ui.member.ResetPasswordFragment;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

/**
 * A valid reset response opens OnePageFragment with pageType 2. An invalid response only hides
 * loading here; the request shows the server's message.
 */
public class ResetPasswordResponseHandler implements ApiListener {

    public final ResetPasswordFragment fragment;

    public ResetPasswordResponseHandler(ResetPasswordFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String returnCode) {

        // Hidden before the validity check, so neither outcome leaves the indicator on.
        fragment.hideLoading();

        if (response.isValid()) {
            // The new screen is shown through MemberActivity, so the fragment's activity must be a
            // MemberActivity for the cast below.
            OnePageFragment nextFragment = new OnePageFragment();
            nextFragment.pageType = 2;
            ((MemberActivity) fragment.getActivity()).replaceFragment(nextFragment);
        }
    }

    @Override
    public void showMsg(String msg) {

        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
