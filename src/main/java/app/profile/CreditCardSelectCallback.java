/*
 * Handles a pick from the saved-card list. The chosen card becomes the only one flagged as
 * default, the list redraws, and the choice is published to the fragment's view model.
 */
package app.profile;

import co.ralnotra.th.net.result.CreditCardListResponse;
import co.ralnotra.th.ui.profile.CreditCardFragment;

import app.listener.ItemSelectListener;

public class CreditCardSelectCallback implements ItemSelectListener {

    public final CreditCardFragment fragment;

    public CreditCardSelectCallback(CreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Object item) {
        CreditCardListResponse.CreditCardResponse response = ((CreditCardListResponse.CreditCardResponse) item);

        for (CreditCardListResponse.CreditCardResponse r : fragment.creditCards) {
            // The flag is set by id match, so with cards A, B and C and B chosen, only B ends up
            // true.
            r.setIs_default_card(r.getId().equals(response.getId()));
        }

        fragment.adapter.notifyDataSetChanged();

        fragment.viewModel.creditCards.setValue(response);
    }
}
