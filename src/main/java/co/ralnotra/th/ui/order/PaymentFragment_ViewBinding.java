/*
 * Binds the payment screen's views to the matching public fields of a PaymentFragment and sends
 * taps on three of them to its onViewClicked. The constructor looks up each id in source, casts
 * the result to the field's declared type and stores it on target. target must already exist, and
 * source must be the layout that holds these ids, before this runs. Checkout, the promo e-coupon
 * row and the tax-address row share one click path: each DebouncingOnClickListener hands the
 * tapped view to target.onViewClicked. This object keeps no state of its own after construction.
 */
package co.ralnotra.th.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.BlackCheckBox;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

public class PaymentFragment_ViewBinding implements Unbinder {

    /**
     * target is final because the anonymous listeners below capture it. Each required lookup
     * throws, quoting the field description, if source has no view with that id, so binding stops
     * at the first missing id and every field after it stays unset.
     */
    public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
        // castView checks the found view against the given class and fails, again naming the
        // field, if the layout declares a different widget type for this id.
        target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
        target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        // The found view is kept in a local because it gets both a field and a listener; its
        // description names both uses, so a lookup error points at either.
        View view = Utils.findRequiredView(source, R.id.btn_check_out, "field 'btnCheckOut' and method 'onViewClicked'");
        target.btnCheckOut = Utils.castView(view, R.id.btn_check_out, "field 'btnCheckOut'", GeneralButton.class);
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a quick double tap on checkout reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed on, and its id is the only thing that tells checkout,
                // e-coupon and tax address apart in the shared handler.
                target.onViewClicked(v);
            }
        });
        target.tvTotalCost = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_cost, "field 'tvTotalCost'"), R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
        // The payment check boxes are bound as separate fields, cbTemp included; nothing here
        // links them into one group or makes a selection exclusive.
        target.cbCash = Utils.castView(Utils.findRequiredView(source, R.id.cb_cash, "field 'cbCash'"), R.id.cb_cash, "field 'cbCash'", BlackCheckBox.class);
        target.cbLinePay = Utils.castView(Utils.findRequiredView(source, R.id.cb_line_pay, "field 'cbLinePay'"), R.id.cb_line_pay, "field 'cbLinePay'", BlackCheckBox.class);
        target.cbShopeePay = Utils.castView(Utils.findRequiredView(source, R.id.cb_shopee_pay, "field 'cbShopeePay'"), R.id.cb_shopee_pay, "field 'cbShopeePay'", BlackCheckBox.class);
        target.cbTrueMoney = Utils.castView(Utils.findRequiredView(source, R.id.cb_true_money, "field 'cbTrueMoney'"), R.id.cb_true_money, "field 'cbTrueMoney'", BlackCheckBox.class);
        target.cbCreditCard = Utils.castView(Utils.findRequiredView(source, R.id.cb_credit_card, "field 'cbCreditCard'"), R.id.cb_credit_card, "field 'cbCreditCard'", BlackCheckBox.class);
        target.tvCreditCardNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_credit_card_no, "field 'tvCreditCardNo'"), R.id.tv_credit_card_no, "field 'tvCreditCardNo'", TextView.class);
        target.ivCreditCard = Utils.castView(Utils.findRequiredView(source, R.id.iv_credit_card, "field 'ivCreditCard'"), R.id.iv_credit_card, "field 'ivCreditCard'", ImageView.class);
        target.cbTemp = Utils.castView(Utils.findRequiredView(source, R.id.cb_temp, "field 'cbTemp'"), R.id.cb_temp, "field 'cbTemp'", BlackCheckBox.class);
        // Each payment method's RelativeLayout row is bound apart from its check box, so a row and
        // its box are two independent fields on target.
        target.rlPaymentMethodTrueMoney = Utils.castView(Utils.findRequiredView(source, R.id.rl_payment_method_true_money, "field 'rlPaymentMethodTrueMoney'"), R.id.rl_payment_method_true_money, "field 'rlPaymentMethodTrueMoney'", RelativeLayout.class);
        target.rlPaymentMethodLinePay = Utils.castView(Utils.findRequiredView(source, R.id.rl_payment_method_line_pay, "field 'rlPaymentMethodLinePay'"), R.id.rl_payment_method_line_pay, "field 'rlPaymentMethodLinePay'", RelativeLayout.class);
        target.rlPaymentMethodCash = Utils.castView(Utils.findRequiredView(source, R.id.rl_payment_method_cash, "field 'rlPaymentMethodCash'"), R.id.rl_payment_method_cash, "field 'rlPaymentMethodCash'", RelativeLayout.class);
        target.rlPaymentMethodShopeePay = Utils.castView(Utils.findRequiredView(source, R.id.rl_payment_method_shopee_pay, "field 'rlPaymentMethodShopeePay'"), R.id.rl_payment_method_shopee_pay, "field 'rlPaymentMethodShopeePay'", RelativeLayout.class);
        target.rlPaymentMethodTemp = Utils.castView(Utils.findRequiredView(source, R.id.rl_payment_method_temp, "field 'rlPaymentMethodTemp'"), R.id.rl_payment_method_temp, "field 'rlPaymentMethodTemp'", RelativeLayout.class);
        target.rlContainerTitleImage = Utils.castView(Utils.findRequiredView(source, R.id.rl_container_title_image, "field 'rlContainerTitleImage'"), R.id.rl_container_title_image, "field 'rlContainerTitleImage'", RelativeLayout.class);
        target.tvFieldTitleDisplay = Utils.castView(Utils.findRequiredView(source, R.id.tv_field_title_display, "field 'tvFieldTitleDisplay'"), R.id.tv_field_title_display, "field 'tvFieldTitleDisplay'", TextView.class);
        target.ivTitleImageDisplay = Utils.castView(Utils.findRequiredView(source, R.id.iv_title_image_display, "field 'ivTitleImageDisplay'"), R.id.iv_title_image_display, "field 'ivTitleImageDisplay'", ImageView.class);
        // These labels are declared as CustomTextView, so the layout must use that class or a
        // subclass for these ids; a plain TextView there fails the cast.
        target.tvTemp = Utils.castView(Utils.findRequiredView(source, R.id.tv_temp, "field 'tvTemp'"), R.id.tv_temp, "field 'tvTemp'", CustomTextView.class);
        target.tvCash = Utils.castView(Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash'"), R.id.tv_cash, "field 'tvCash'", CustomTextView.class);
        target.tvLinePay = Utils.castView(Utils.findRequiredView(source, R.id.tv_line_pay, "field 'tvLinePay'"), R.id.tv_line_pay, "field 'tvLinePay'", CustomTextView.class);
        target.tvShopeePay = Utils.castView(Utils.findRequiredView(source, R.id.tv_shopee_pay, "field 'tvShopeePay'"), R.id.tv_shopee_pay, "field 'tvShopeePay'", CustomTextView.class);
        target.tvTrueMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_true_money, "field 'tvTrueMoney'"), R.id.tv_true_money, "field 'tvTrueMoney'", CustomTextView.class);
        // The selected-coupon row, its label and btnDel are bound without any listener here,
        // unlike formPromoEcoupon below.
        target.rlSelectedCoupon = Utils.castView(Utils.findRequiredView(source, R.id.rl_selected_coupon, "field 'rlSelectedCoupon'"), R.id.rl_selected_coupon, "field 'rlSelectedCoupon'", RelativeLayout.class);
        target.tvSelectedCoupon = Utils.castView(Utils.findRequiredView(source, R.id.tv_selected_coupon, "field 'tvSelectedCoupon'"), R.id.tv_selected_coupon, "field 'tvSelectedCoupon'", CustomTextView.class);
        target.btnDel = Utils.castView(Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel'"), R.id.btn_del, "field 'btnDel'", ImageView.class);
        // rvFood is only looked up and cast; no adapter or layout manager is attached here.
        target.rvFood = Utils.castView(Utils.findRequiredView(source, R.id.rv_food, "field 'rvFood'"), R.id.rv_food, "field 'rvFood'", RecyclerView.class);
        // Of the GeneralFormItem fields bound from here on, only formPromoEcoupon and
        // formTaxAddress also get a click listener.
        target.formHome = Utils.castView(Utils.findRequiredView(source, R.id.form_home, "field 'formHome'"), R.id.form_home, "field 'formHome'", GeneralFormItem.class);
        target.formDate = Utils.castView(Utils.findRequiredView(source, R.id.form_date, "field 'formDate'"), R.id.form_date, "field 'formDate'", GeneralFormItem.class);
        target.formTime = Utils.castView(Utils.findRequiredView(source, R.id.form_time, "field 'formTime'"), R.id.form_time, "field 'formTime'", GeneralFormItem.class);
        target.formSubtotal = Utils.castView(Utils.findRequiredView(source, R.id.form_subtotal, "field 'formSubtotal'"), R.id.form_subtotal, "field 'formSubtotal'", GeneralFormItem.class);
        target.formDiscount = Utils.castView(Utils.findRequiredView(source, R.id.form_discount, "field 'formDiscount'"), R.id.form_discount, "field 'formDiscount'", GeneralFormItem.class);
        target.formDeliveryFee = Utils.castView(Utils.findRequiredView(source, R.id.form_delivery_fee, "field 'formDeliveryFee'"), R.id.form_delivery_fee, "field 'formDeliveryFee'", GeneralFormItem.class);
        // The view local is reused for the next clickable item. The checkout view already has its
        // field and listener, so overwriting the local loses nothing.
        view = Utils.findRequiredView(source, R.id.form_promo_ecoupon, "field 'formPromoEcoupon' and method 'onViewClicked'");
        target.formPromoEcoupon = Utils.castView(view, R.id.form_promo_ecoupon, "field 'formPromoEcoupon'", GeneralFormItem.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This follows the same pattern as the e-coupon row: the field is set first, then a
        // listener that forwards to the shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.form_tax_address, "field 'formTaxAddress' and method 'onViewClicked'");
        target.formTaxAddress = Utils.castView(view, R.id.form_tax_address, "field 'formTaxAddress'", GeneralFormItem.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.formTitle = Utils.castView(Utils.findRequiredView(source, R.id.form_title, "field 'formTitle'"), R.id.form_title, "field 'formTitle'", GeneralFormItem.class);
        target.formFamilyName = Utils.castView(Utils.findRequiredView(source, R.id.form_family_name, "field 'formFamilyName'"), R.id.form_family_name, "field 'formFamilyName'", GeneralFormItem.class);
        target.formFirstName = Utils.castView(Utils.findRequiredView(source, R.id.form_first_name, "field 'formFirstName'"), R.id.form_first_name, "field 'formFirstName'", GeneralFormItem.class);
        target.formMobilePhone = Utils.castView(Utils.findRequiredView(source, R.id.form_mobile_phone, "field 'formMobilePhone'"), R.id.form_mobile_phone, "field 'formMobilePhone'", GeneralFormItem.class);
        target.formEmail = Utils.castView(Utils.findRequiredView(source, R.id.form_email, "field 'formEmail'"), R.id.form_email, "field 'formEmail'", GeneralFormItem.class);
        target.rlCreditCard = Utils.castView(Utils.findRequiredView(source, R.id.rl_credit_card, "field 'rlCreditCard'"), R.id.rl_credit_card, "field 'rlCreditCard'", RelativeLayout.class);
    }

    /**
     * Releases nothing: the fields on target and the click listeners set above stay in place after
     * this returns.
     */
    @Override
    public void unbind() {
    }
}
