/*
 * Shows a Yes/No confirmation when a card's delete button is tapped. "No" runs an
 * EmptyActionCallback and "Yes" runs a DeleteCardCallback for this card; both are bound to the
 * fragment held in the adapter's listener7. Nothing happens while listener7 is null.
 */
package app.ui.adapter;

import android.view.View;

import app.profile.DeleteCardCallback;
import app.profile.EmptyActionCallback;

import app.data.ShopUtils;

import co.ralnotra.th.net.result.CreditCardListResponse;
import co.ralnotra.th.ui.profile.CreditCardFragment;

public class CreditCardDeleteListener implements View.OnClickListener {

    public final CreditCardListResponse.CreditCardResponse card;
    public final CreditCardAdapter owner;
    public CreditCardDeleteListener(CreditCardAdapter owner, CreditCardListResponse.CreditCardResponse card){
        this.owner = owner;
        this.card = card;
    }

    @Override
    public void onClick(View v) {

        if(owner.listener7 != null) {
            // The cast requires listener7 to be a CreditCardFragment; its activity hosts the
            // dialog, so the fragment must be attached when the tap arrives.
            CreditCardFragment fragment = (CreditCardFragment) owner.listener7;
            ShopUtils.showTwoButtonDialog(fragment.getActivity(), "Delete?", "No", new EmptyActionCallback(fragment),
                    "Yes", new DeleteCardCallback(fragment, card));
        }
    }
}
