/*
 * Binds the credit card list screen's toolbar, RecyclerView, add-card button and empty-message
 * text onto CreditCardFragment's public fields. Each view is found by id and cast, and
 * Butterknife's Utils throws an IllegalStateException if one is missing or has the wrong type. No
 * listeners are attached here, and unbind clears nothing.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class CreditCardFragment_ViewBinding implements Unbinder {
  @Override public void unbind() {}


  public CreditCardFragment_ViewBinding(CreditCardFragment target, View source) {
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.rvCreditCard = Utils.castView(Utils.findRequiredView(source, R.id.rv_credit_card, "field 'rvCreditCard'"), R.id.rv_credit_card, "field 'rvCreditCard'", RecyclerView.class);
    target.btnAddNewCard = Utils.castView(Utils.findRequiredView(source, R.id.btn_add_new_card, "field 'btnAddNewCard'"), R.id.btn_add_new_card, "field 'btnAddNewCard'", GeneralButton.class);
    target.tvEmptyMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'"), R.id.tv_empty_msg, "field 'tvEmptyMsg'", TextView.class);
  }
}
