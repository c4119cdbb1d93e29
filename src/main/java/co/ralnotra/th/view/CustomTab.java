/*
 * Wallet tab view that inflates its own layout, binds a title, a number and a card, and reads both
 * texts from AttrIds.switchAttrs. Index 1 is the title and index 0 the number, which defaults to
 * 0. select and deselect switch the card between white and transparent. The number is kept only as
 * text, so getNumber parses what setNumber or the constructor wrote.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.app.mcdelivery.R;

import app.core.AttrIds;

public class CustomTab extends LinearLayout {
    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;
    @BindView(R.id.tv_number)
    public CustomTextView tvNumber;
    @BindView(R.id.card_tab)
    public CardView cardTab;

    public CustomTab(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.custom_tab_my_wallet, this);

        ButterKnife.bind(this, this);

        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.switchAttrs);
        String title = ta.getString(1);
        int number = ta.getInt(0, 0);
        // Without a title attribute, the layout's own text stays.
        if (title != null) {
            tvTitle.setText(title);
        }
        tvNumber.setText(number + "");
    }

    public void select() {
        this.cardTab.setCardBackgroundColor(getResources().getColor(R.color.white100));
    }

    public void deselect() {
        // Alpha 00, so the card is fully transparent.
        this.cardTab.setCardBackgroundColor(Color.parseColor("#00000000"));
    }

    public int getNumber() {
        // Throws NumberFormatException if tvNumber was changed to non-numeric text elsewhere.
        return Integer.valueOf(tvNumber.getText().toString());
    }

    public void setNumber(int number) {
        this.tvNumber.setText(number + "");
    }

    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }
}
