/*
 * Forwards a tapped card to the adapter's callback; it is attached only outside edit mode, and
 * with no callback set the tap does nothing.
 */
package app.ui.adapter;

import android.view.View;

import co.ralnotra.th.net.result.CreditCardListResponse;

public class CreditCardSelectListener implements View.OnClickListener {

    public final CreditCardListResponse.CreditCardResponse card;
    public final CreditCardAdapter owner;
    public CreditCardSelectListener(CreditCardAdapter owner,CreditCardListResponse.CreditCardResponse card){
        this.owner = owner;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        if(owner.callback != null)
            owner.callback.onItemSelected(card);
    }
}
