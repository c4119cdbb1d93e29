package co.ralnotra.th.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.BlackCheckBox;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

/**
 * Each binding passes the same resource id and the same field label to both calls, so renaming a
 * field or changing an id means editing both places on that line.
 */
public class PaymentFragment_ViewBinding implements Unbinder {

    public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
        target.appToolbar = d.b.c_2.a(d.b.c_2.b(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
        target.scrollView = d.b.c_2.a(d.b.c_2.b(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        // btnCheckOut is fetched once into view so that the field and the click listener refer to
        // the same View object. Its label names both the field and onViewClicked.
        View view = d.b.c_2.b(source, R.id.btn_check_out, "field 'btnCheckOut' and method 'onViewClicked'");
        target.btnCheckOut = d.b.c_2.a(view, R.id.btn_check_out, "field 'btnCheckOut'", GeneralButton.class);
        // All three listeners in this class forward to the single target.onViewClicked, so the
        // sources are told apart only by the View passed in. Making another view clickable here
        // means handling its id there too.
        view.setOnClickListener(new d.b.b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTotalCost = d.b.c_2.a(d.b.c_2.b(source, R.id.tv_total_cost, "field 'tvTotalCost'"), R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
        // The payment method checkboxes are bound separately from their RelativeLayout rows and
        // CustomTextView labels below, so each method has three fields that must stay in step.
        target.cbCash = d.b.c_2.a(d.b.c_2.b(source, R.id.cb_cash, "field 'cbCash'"), R.id.cb_cash, "field 'cbCash'", BlackCheckBox.class);
        target.cbLinePay = d.b.c_2.a(d.b.c_2.b(source, R.id.cb_line_pay, "field 'cbLinePay'"), R.id.cb_line_pay, "field 'cbLinePay'", BlackCheckBox.class);
        target.cbShopeePay = d.b.c_2.a(d.b.c_2.b(source, R.id.cb_shopee_pay, "field 'cbShopeePay'"), R.id.cb_shopee_pay, "field 'cbShopeePay'", BlackCheckBox.class);
        target.cbTrueMoney = d.b.c_2.a(d.b.c_2.b(source, R.id.cb_true_money, "field 'cbTrueMoney'"), R.id.cb_true_money, "field 'cbTrueMoney'", BlackCheckBox.class);
        target.cbCreditCard = d.b.c_2.a(d.b.c_2.b(source, R.id.cb_credit_card, "field 'cbCreditCard'"), R.id.cb_credit_card, "field 'cbCreditCard'", BlackCheckBox.class);
        target.tvCreditCardNo = d.b.c_2.a(d.b.c_2.b(source, R.id.tv_credit_card_no, "field 'tvCreditCardNo'"), R.id.tv_credit_card_no, "field 'tvCreditCardNo'", TextView.class);
        target.ivCreditCard = d.b.c_2.a(d.b.c_2.b(source, R.id.iv_credit_card, "field 'ivCreditCard'"), R.id.iv_credit_card, "field 'ivCreditCard'", ImageView.class);
        target.cbTemp = d.b.c_2.a(d.b.c_2.b(source, R.id.cb_temp, "field 'cbTemp'"), R.id.cb_temp, "field 'cbTemp'", BlackCheckBox.class);
        target.rlPaymentMethodTrueMoney = d.b.c_2.a(d.b.c_2.b(source, R.id.rl_payment_method_true_money, "field 'rlPaymentMethodTrueMoney'"), R.id.rl_payment_method_true_money, "field 'rlPaymentMethodTrueMoney'", RelativeLayout.class);
        target.rlPaymentMethodLinePay = d.b.c_2.a(d.b.c_2.b(source, R.id.rl_payment_method_line_pay, "field 'rlPaymentMethodLinePay'"), R.id.rl_payment_method_line_pay, "field 'rlPaymentMethodLinePay'", RelativeLayout.class);
        target.rlPaymentMethodCash = d.b.c_2.a(d.b.c_2.b(source, R.id.rl_payment_method_cash, "field 'rlPaymentMethodCash'"), R.id.rl_payment_method_cash, "field 'rlPaymentMethodCash'", RelativeLayout.class);
        target.rlPaymentMethodShopeePay = d.b.c_2.a(d.b.c_2.b(source, R.id.rl_payment_method_shopee_pay, "field 'rlPaymentMethodShopeePay'"), R.id.rl_payment_method_shopee_pay, "field 'rlPaymentMethodShopeePay'", RelativeLayout.class);
        target.rlPaymentMethodTemp = d.b.c_2.a(d.b.c_2.b(source, R.id.rl_payment_method_temp, "field 'rlPaymentMethodTemp'"), R.id.rl_payment_method_temp, "field 'rlPaymentMethodTemp'", RelativeLayout.class);
        target.rlContainerTitleImage = d.b.c_2.a(d.b.c_2.b(source, R.id.rl_container_title_image, "field 'rlContainerTitleImage'"), R.id.rl_container_title_image, "field 'rlContainerTitleImage'", RelativeLayout.class);
        target.tvFieldTitleDisplay = d.b.c_2.a(d.b.c_2.b(source, R.id.tv_field_title_display, "field 'tvFieldTitleDisplay'"), R.id.tv_field_title_display, "field 'tvFieldTitleDisplay'", TextView.class);
        target.ivTitleImageDisplay = d.b.c_2.a(d.b.c_2.b(source, R.id.iv_title_image_display, "field 'ivTitleImageDisplay'"), R.id.iv_title_image_display, "field 'ivTitleImageDisplay'", ImageView.class);
        target.tvTemp = d.b.c_2.a(d.b.c_2.b(source, R.id.tv_temp, "field 'tvTemp'"), R.id.tv_temp, "field 'tvTemp'", CustomTextView.class);
        target.tvCash = d.b.c_2.a(d.b.c_2.b(source, R.id.tv_cash, "field 'tvCash'"), R.id.tv_cash, "field 'tvCash'", CustomTextView.class);
        target.tvLinePay = d.b.c_2.a(d.b.c_2.b(source, R.id.tv_line_pay, "field 'tvLinePay'"), R.id.tv_line_pay, "field 'tvLinePay'", CustomTextView.class);
        target.tvShopeePay = d.b.c_2.a(d.b.c_2.b(source, R.id.tv_shopee_pay, "field 'tvShopeePay'"), R.id.tv_shopee_pay, "field 'tvShopeePay'", CustomTextView.class);
        target.tvTrueMoney = d.b.c_2.a(d.b.c_2.b(source, R.id.tv_true_money, "field 'tvTrueMoney'"), R.id.tv_true_money, "field 'tvTrueMoney'", CustomTextView.class);
        target.rlSelectedCoupon = d.b.c_2.a(d.b.c_2.b(source, R.id.rl_selected_coupon, "field 'rlSelectedCoupon'"), R.id.rl_selected_coupon, "field 'rlSelectedCoupon'", RelativeLayout.class);
        target.tvSelectedCoupon = d.b.c_2.a(d.b.c_2.b(source, R.id.tv_selected_coupon, "field 'tvSelectedCoupon'"), R.id.tv_selected_coupon, "field 'tvSelectedCoupon'", CustomTextView.class);
        target.btnDel = d.b.c_2.a(d.b.c_2.b(source, R.id.btn_del, "field 'btnDel'"), R.id.btn_del, "field 'btnDel'", ImageView.class);
        target.rvFood = d.b.c_2.a(d.b.c_2.b(source, R.id.rv_food, "field 'rvFood'"), R.id.rv_food, "field 'rvFood'", RecyclerView.class);
        // The form items are bound as plain fields. Among them, only formPromoEcoupon and
        // formTaxAddress get click forwarding.
        target.formHome = d.b.c_2.a(d.b.c_2.b(source, R.id.form_home, "field 'formHome'"), R.id.form_home, "field 'formHome'", GeneralFormItem.class);
        target.formDate = d.b.c_2.a(d.b.c_2.b(source, R.id.form_date, "field 'formDate'"), R.id.form_date, "field 'formDate'", GeneralFormItem.class);
        target.formTime = d.b.c_2.a(d.b.c_2.b(source, R.id.form_time, "field 'formTime'"), R.id.form_time, "field 'formTime'", GeneralFormItem.class);
        target.formSubtotal = d.b.c_2.a(d.b.c_2.b(source, R.id.form_subtotal, "field 'formSubtotal'"), R.id.form_subtotal, "field 'formSubtotal'", GeneralFormItem.class);
        target.formDiscount = d.b.c_2.a(d.b.c_2.b(source, R.id.form_discount, "field 'formDiscount'"), R.id.form_discount, "field 'formDiscount'", GeneralFormItem.class);
        target.formDeliveryFee = d.b.c_2.a(d.b.c_2.b(source, R.id.form_delivery_fee, "field 'formDeliveryFee'"), R.id.form_delivery_fee, "field 'formDeliveryFee'", GeneralFormItem.class);
        // Reassigning view does not detach the listener already set on the checkout button,
        // because the listener stays stored on that View.
        view = d.b.c_2.b(source, R.id.form_promo_ecoupon, "field 'formPromoEcoupon' and method 'onViewClicked'");
        target.formPromoEcoupon = d.b.c_2.a(view, R.id.form_promo_ecoupon, "field 'formPromoEcoupon'", GeneralFormItem.class);
        view.setOnClickListener(new d.b.b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the checkout button: one fetch, then a field assignment and a listener
        // on that same View.
        view = d.b.c_2.b(source, R.id.form_tax_address, "field 'formTaxAddress' and method 'onViewClicked'");
        target.formTaxAddress = d.b.c_2.a(view, R.id.form_tax_address, "field 'formTaxAddress'", GeneralFormItem.class);
        view.setOnClickListener(new d.b.b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.formTitle = d.b.c_2.a(d.b.c_2.b(source, R.id.form_title, "field 'formTitle'"), R.id.form_title, "field 'formTitle'", GeneralFormItem.class);
        target.formFamilyName = d.b.c_2.a(d.b.c_2.b(source, R.id.form_family_name, "field 'formFamilyName'"), R.id.form_family_name, "field 'formFamilyName'", GeneralFormItem.class);
        target.formFirstName = d.b.c_2.a(d.b.c_2.b(source, R.id.form_first_name, "field 'formFirstName'"), R.id.form_first_name, "field 'formFirstName'", GeneralFormItem.class);
        target.formMobilePhone = d.b.c_2.a(d.b.c_2.b(source, R.id.form_mobile_phone, "field 'formMobilePhone'"), R.id.form_mobile_phone, "field 'formMobilePhone'", GeneralFormItem.class);
        target.formEmail = d.b.c_2.a(d.b.c_2.b(source, R.id.form_email, "field 'formEmail'"), R.id.form_email, "field 'formEmail'", GeneralFormItem.class);
        target.rlCreditCard = d.b.c_2.a(d.b.c_2.b(source, R.id.rl_credit_card, "field 'rlCreditCard'"), R.id.rl_credit_card, "field 'rlCreditCard'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
