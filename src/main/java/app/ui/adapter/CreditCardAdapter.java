/*
 * Lists saved credit cards, showing four asterisks with the last digits and a brand logo.
 * Behaviour switches on the static CreditCardFragment.isEditMode. In normal mode the delete button
 * is hidden, the default card can get a yellow border and a tap reports the card through callback.
 * In edit mode the delete button shows and the default card's icon is hidden. Deletion goes
 * through CreditCardDeleteListener, which asks for confirmation via the fragment held in
 * listener7.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;

import co.ralnotra.th.net.result.CreditCardListResponse;
import co.ralnotra.th.ui.profile.CreditCardFragment;

import com.mobile.app.mcdelivery.R;

import com.bumptech.glide.Glide;

public class CreditCardAdapter extends BaseRecyclerAdapter {

    /**
     * The listener goes to the base adapter; highlightDefault decides whether the default card
     * gets the yellow border.
     */
    public CreditCardAdapter(Context context,boolean highlightDefault, BaseRecyclerAdapter.OnItemClickListener<CreditCardListResponse.CreditCardResponse> listener) {
        super(context,listener);
        this.highlightDefault = highlightDefault;
    }


    public boolean highlightDefault;
    /**
     * CreditCardDeleteListener casts this to CreditCardFragment, so any other implementation fails
     * with ClassCastException on delete; while it is null, delete taps do nothing.
     */
    public CreditCardAdapterListener listener7;
    public interface CreditCardAdapterListener{
    }
    /**
     * Both are overwritten on every bind, so they hold the views of the most recently bound row,
     * not of any particular card.
     */
    public ImageView defaultCardIcon;
    public ImageButton deleteButton;

    @Override
    public void bindItem(Object data, int position, BaseViewHolder holder) {
        CreditCardListResponse.CreditCardResponse card = (CreditCardListResponse.CreditCardResponse) data;

        deleteButton = (ImageButton) holder.findView(R.id.btn_delete);
        defaultCardIcon = (ImageView) holder.findView(R.id.iv_default_card);
        TextView tvCardNumber = (TextView) (holder.findView(R.id.tv_card_number));
        LinearLayout llCreditCard = (LinearLayout) (holder.findView(R.id.ll_credit_card));
        ImageView ivCard = (ImageView) (holder.findView(R.id.iv_credit_card));

        tvCardNumber.setText("****" + card.getLast_digits());

        if(!CreditCardFragment.isEditMode){
            deleteButton.setVisibility(View.GONE);
            // The background is set in both cases of the condition, so a recycled row does not
            // keep an earlier card's yellow border.
            llCreditCard.setBackgroundResource(card.isIs_default_card()&& highlightDefault  ? R.drawable.white_card_with_yellow_border : R.drawable.white_card_with_grey_border);
            llCreditCard.setOnClickListener(new CreditCardSelectListener(this,card));
        }else{
            deleteButton.setVisibility( View.VISIBLE);
            // In edit mode neither the background nor the row click listener is set here, so a row
            // keeps what an earlier bind gave it.
            if(card.isIs_default_card())
                defaultCardIcon.setVisibility( View.GONE);
        }

        // Attached in both modes, but the button is GONE outside edit mode, so it can only be
        // tapped while editing.
        deleteButton.setOnClickListener(new CreditCardDeleteListener(this,card));

        // Brand names match exactly and case-sensitively; other brands load nothing, and a null
        // brand throws NullPointerException in the switch.
        switch (card.getBrand()) {
            case "Visa":
                Glide.with(context).load(R.drawable.visa_logo).into(ivCard);
                break;
            case "MasterCard":
                Glide.with(context).load(R.drawable.credit_card_master_card).into(ivCard);
                break;
            case "JCB":
                Glide.with(context).load(R.drawable.credit_card_jcb).into(ivCard);
                break;
        }

    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        return ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_credit_card, parent, false);
    }

    /**
     * Read by CreditCardSelectListener; while it is null, card taps do nothing.
     */
    public ItemSelectListener<CreditCardListResponse.CreditCardResponse> callback;
}
