/*
 * On a valid forgot-password reply, keeps the entered email in AppSession.pendingValue and opens
 * an OnePageFragment with page type 5 and that email, sliding up. A null or invalid reply only
 * hides loading.
 */
package app.member.callbacks;

import app.data.ShopUtils;
import app.network.callback.ApiListener;
import app.util.AppSession;

import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.ForgotPasswordFragment;
import co.ralnotra.th.ui.member.OnePageFragment;

public class ForgotPasswordResponseHandler implements ApiListener {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordResponseHandler(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String code) {
        fragment.hideLoading();
        if (response != null && response.isValid()) {
            // The email text is read when the reply arrives, so any edit made while the request
            // ran is what gets stored.
            AppSession.pendingValue = this.fragment.etEmail.getText().toString();
            OnePageFragment onePageFragment = new OnePageFragment();
            onePageFragment.pageType = 5;
            onePageFragment.email = this.fragment.etEmail.getText().toString();
            ((MemberActivity) this.fragment.getActivity()).replaceFragmentSlideUp(onePageFragment);
        }
    }

    @Override
    public void showMsg(String error) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), error);
    }
}
