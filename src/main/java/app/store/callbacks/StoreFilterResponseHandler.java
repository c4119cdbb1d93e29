/*
 * Stores the store filter options from a valid filter-list reply on StoreFragment and shares the
 * same list through the static FilterIcons.filterOptions. An invalid reply keeps the previous
 * options, and a transport error shows its text.
 */
package app.store.callbacks;

import app.data.ShopUtils;
import app.network.callback.ApiListener;
import app.util.FilterIcons;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.FilterListResponse;
import co.ralnotra.th.ui.location.StoreFragment;

import java.util.List;

public class StoreFilterResponseHandler implements ApiListener {
    public final StoreFragment fragment;

    public StoreFilterResponseHandler(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public void response(BaseResponse baseResponse, String s) {
        fragment.hideLoading();
        if (baseResponse.isValid()) {
            fragment.filterOptions = (List) ((FilterListResponse) baseResponse).getResult().getData();
            // Both fields hold the same list object, so a change made through either one is seen
            // through the other.
            FilterIcons.filterOptions = fragment.filterOptions;
        }
    }

    @Override
    public void showMsg(String s) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), s);
    }
}
