/*
 * On a valid change-password reply, replaces the change-password screen with an OnePageFragment
 * whose page type is copied from the fragment's pageMode. A null or invalid reply only hides
 * loading. A transport error shows its message in an error dialog.
 */
package app.member.callbacks;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

import app.ui.base.BaseActivity;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.ChangePasswordFragment;
import co.ralnotra.th.ui.member.OnePageFragment;

public class ChangePasswordResponseHandler implements ApiListener {
    public final ChangePasswordFragment fragment;

    public ChangePasswordResponseHandler(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse baseResponse, String s) {
        fragment.hideLoading();
        // The null check lets a missing reply end quietly after hiding loading.
        if (baseResponse != null && baseResponse.isValid()) {
            OnePageFragment onePageFragment = new OnePageFragment();
            onePageFragment.pageType = fragment.pageMode;
            ((BaseActivity) fragment.getActivity()).replaceFragment(onePageFragment);
        }
    }

    @Override
    public void showMsg(String s) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), s);
    }
}
