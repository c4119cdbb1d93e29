/*
 * Handles the credit-card list reply. It stores the cards on the fragment, sets the toolbar title
 * and the empty message from the count, and re-marks the default card from the fragment's selected
 * card. It then builds a new adapter and attaches it to a vertical recycler view with a selection
 * callback and the fragment as listener7, and finally hides the loader.
 */
package app.profile;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.CreditCardListResponse;
import co.ralnotra.th.ui.profile.CreditCardFragment;

import java.util.List;

import app.network.callback.ApiListener;
import app.ui.adapter.CreditCardAdapter;

public class CreditCardListResponseHandler implements ApiListener {

    public final CreditCardFragment fragment;

    public CreditCardListResponseHandler(CreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse baseResponse, String msg) {
        CreditCardListResponse response = (CreditCardListResponse) baseResponse;
        fragment.creditCards = (List) response.getResult().getData();
        // With, say, 0 cards the right title is hidden and the empty message shown; with 1 or more
        // it is the reverse.
        fragment.appToolbar.setRightTitleVisibility(fragment.creditCards.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        fragment.tvEmptyMsg.setVisibility(fragment.creditCards.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        // Mark only the previously selected card as the default one
        if (fragment.selectedCard != null) {
            for (CreditCardListResponse.CreditCardResponse card: fragment.creditCards) {
                if (card.getId().equals(fragment.selectedCard.getId())) {
                    card.setIs_default_card(true);
                } else {
                    card.setIs_default_card(false);
                }
            }
        }
        // A new adapter is created on each reply, replacing any earlier one.
        fragment.adapter = new CreditCardAdapter(fragment.context, fragment.isRefreshing, new CreditCardItemClickListener(fragment));
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false);
        fragment.rvCreditCard.setLayoutManager(layoutManager);
        // With nested scrolling off, the list leaves scrolling to an enclosing scroll container.
        fragment.rvCreditCard.setNestedScrollingEnabled(false);
        CreditCardAdapter adapter = fragment.adapter;
        adapter.items = fragment.creditCards;
        adapter.callback = new CreditCardSelectCallback(fragment);
        fragment.rvCreditCard.setAdapter(adapter);
        // fragment.adapter is the same object as the local adapter, so listener7 is set on the
        // adapter already attached.
        fragment.adapter.listener7 = fragment;
        fragment.hideLoading();
    }

    @Override
    public void showMsg(String msg) {

    }
}
