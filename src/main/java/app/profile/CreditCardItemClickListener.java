package app.profile;

import android.view.View;

import co.ralnotra.th.net.result.CreditCardListResponse;
import co.ralnotra.th.ui.profile.CreditCardFragment;

import app.ui.adapter2.BaseRecyclerAdapter;

/**
 * Click listener for credit-card rows. It ignores the fragment it is given, and onItemClick only
 * casts the clicked item to a card response without using it further.
 */
public class CreditCardItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    public CreditCardItemClickListener(CreditCardFragment fragment) {

    }

    @Override
    public void onItemClick(View v, int pos, Object data) {
        // A data object of another type throws ClassCastException here.
        CreditCardListResponse.CreditCardResponse creditCard = (CreditCardListResponse.CreditCardResponse) data;

    }
}
