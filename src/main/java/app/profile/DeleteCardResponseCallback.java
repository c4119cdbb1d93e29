/*
 * Applies the server's reply to a card delete. On success, the card leaves the fragment's list,
 * the list redraws, the toolbar's right title tracks whether cards remain, and any completion
 * callback runs. On refusal, loading ends and an error dialog appears.
 */
package app.profile;

import android.view.View;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.CreditCardListResponse;
import co.ralnotra.th.ui.profile.CreditCardFragment;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

public class DeleteCardResponseCallback implements ApiListener {

    public final CreditCardFragment fragment;
    public final CreditCardListResponse.CreditCardResponse response;

    public DeleteCardResponseCallback(CreditCardFragment fragment, CreditCardListResponse.CreditCardResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void response(BaseResponse response, String tag) {
        // A refused delete keeps the card and shows the server's message.
        if (!response.isValid()) {
            showMsg(response.getMessage());
            return;
        }
        // this.response is the card being removed, not the server reply, which shadows the field
        // by name in this method.
        fragment.creditCards.remove(this.response);
        fragment.adapter.notifyDataSetChanged();
        fragment.hideLoading();

        // The right title shows only while at least one card remains; removing the last card makes
        // it INVISIBLE, which keeps its layout space.
        fragment.appToolbar.setRightTitleVisibility(fragment.creditCards.size() > 0 ? View.VISIBLE : View.INVISIBLE);

        if (fragment.callback != null) {
            fragment.callback.onComplete();
        }
    }

    @Override
    public void showMsg(String msg) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
