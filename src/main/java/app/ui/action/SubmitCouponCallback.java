/*
 * Applies the server's answer to submitting a coupon on the payment screen. On a valid reply with
 * a coupon, it shows the coupon and discount rows, adds a free product to the cart when the reply
 * names one and no cart item is selected yet, and narrows the payment-method rows to those the
 * coupon lists. A valid reply without a coupon hides the coupon row, and in both cases the summary
 * is refreshed. An invalid reply or a reported error resets the coupon state in the checkout view
 * model and shows the message.
 */
package app.ui.action;

import android.view.View;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.NewCouponResponse;
import co.ralnotra.th.net.result.SubmitCouponResponse;
import co.ralnotra.th.ui.order.PaymentFragment;

import app.data.ShopUtils;
import app.network.callback.ApiListener;
import app.util.ProductOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class SubmitCouponCallback implements ApiListener {

    public final PaymentFragment fragment;
    public final NewCouponResponse.Coupon coupon;

    public SubmitCouponCallback(PaymentFragment fragment, NewCouponResponse.Coupon coupon) {
        this.fragment = fragment;
        this.coupon = coupon;
    }

    @Override
    public void response(BaseResponse response, String raw) {
        this.fragment.hideLoading();
        if (response.isValid()) {
            if (coupon != null) {
                this.fragment.rlSelectedCoupon.setVisibility(View.VISIBLE);
                this.fragment.tvSelectedCoupon.setText(coupon.getDescription().getTitle());
                this.fragment.formDiscount.setVisibility(View.VISIBLE);

                SubmitCouponResponse validResponse = (SubmitCouponResponse) response;
                SubmitCouponResponse.Result result = validResponse.getResult().getData();

                // The free product is skipped when the fragment already holds a selected cart
                // item, so it is added at most once.
                if (result.getAdd_product() != null) {
                    if (this.fragment.selectedCartItem == null) {
                        this.fragment.selectedCartItem = new ProductOrder();
                        // The title is a random UUID string, which gives each added line a fresh
                        // name.
                        this.fragment.selectedCartItem.title = UUID.randomUUID().toString();
                        HashMap<String, List<ProductList.ProductCategoryItem>> products = ShopUtils.productList.getProducts();
                        ProductList.ProductCategoryItem freeMainItem = null;
                        // Every category's products are searched for one whose single-product id
                        // equals the free product's id.
                        for(String categoryKey : products.keySet()) {
                            List<ProductList.ProductCategoryItem> childList = products.get(categoryKey);

                            // The break ends only the scan of the current category; the outer loop
                            // goes on through the remaining categories, and a later match replaces
                            // an earlier one.
                            for(int i = 0; i < childList.size(); i++) {
                                ProductList.ProductCategoryItem itemItem = childList.get(i);
                                // Items whose single-product lookup throws are passed over.
                                try {
                                    if(itemItem.getProduct_single().getProduct_id().equals(result.getAdd_product().getProduct_id())) {
                                        freeMainItem = itemItem;
                                        break;
                                    }
                                } catch (Exception e) {}
                            }
                        }
                        // If no product matches, selectedCartItem stays as the new empty order
                        // with its random title, and nothing is added to the cart.
                        if(freeMainItem != null) {
                            ArrayList<ProductList.ProductCategoryItem> productCategories;

                            // The free line is one unit of the matched product with no sides,
                            // drink, fries, option or option maps.
                            this.fragment.selectedCartItem.quantity = 1;
                            productCategories = new ArrayList<>();
                            productCategories.add(freeMainItem);
                            this.fragment.selectedCartItem.productCategories = productCategories;
                            this.fragment.selectedCartItem.sideItems = new ArrayList<>();
                            this.fragment.selectedCartItem.beverage = null;
                            this.fragment.selectedCartItem.fries = null;
                            this.fragment.selectedCartItem.productOption = null;
                            this.fragment.selectedCartItem.optionGroups = null;
                            this.fragment.selectedCartItem.sideOptionMap = null;
                            // The add is logged before the cart is written.
                            ShopUtils.logAddToCart(freeMainItem, this.fragment.selectedCartItem);

                            ShopUtils.upsertCartItem(this.fragment.selectedCartItem);
                        }
                    }

                }
                // Payment rows are reset before the coupon's limits below are applied.
                this.fragment.resetPaymentMethodDisplay();
                this.fragment.cbTemp.setChecked(true);

                // A non-empty list first hides all four rows, then the loop reveals the listed
                // ones; for ["cash_on_delivery", "line_pay"] only the Cash and LINE Pay rows stay
                // visible. A null or empty list leaves the rows as they were after the reset.
                if (coupon.getPayment_method() != null && coupon.getPayment_method().length > 0) {
                    this.fragment.rlPaymentMethodTrueMoney.setVisibility(View.GONE);
                    this.fragment.rlPaymentMethodCash.setVisibility(View.GONE);
                    this.fragment.rlPaymentMethodLinePay.setVisibility(View.GONE);
                    this.fragment.rlPaymentMethodShopeePay.setVisibility(View.GONE);
                }

                if (coupon.getPayment_method() != null) {
                    for (String payment_method : coupon.getPayment_method()) {
                        if (payment_method != null) {
                            if (payment_method.equals("shopee_pay")) {
                                this.fragment.rlPaymentMethodShopeePay.setVisibility(View.VISIBLE);
                            }
                            if (payment_method.equals("line_pay")) {
                                this.fragment.rlPaymentMethodLinePay.setVisibility(View.VISIBLE);
                            }
                            if (payment_method.equals("omise")) {
                            }
                            if (payment_method.equals("cash_on_delivery")) {
                                this.fragment.rlPaymentMethodCash.setVisibility(View.VISIBLE);
                            }
                            if (payment_method.equals("true_money")) {
                                this.fragment.rlPaymentMethodTrueMoney.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // a null entry allows every payment method
                            this.fragment.rlPaymentMethodTrueMoney.setVisibility(View.VISIBLE);
                            this.fragment.rlPaymentMethodCash.setVisibility(View.VISIBLE);
                            this.fragment.rlPaymentMethodLinePay.setVisibility(View.VISIBLE);
                            this.fragment.rlPaymentMethodShopeePay.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                this.fragment.rlSelectedCoupon.setVisibility(View.GONE);
            }
            // The summary is refreshed for any valid reply, with or without a coupon.
            this.fragment.refreshSummary();
        } else {
            // The coupon selection is cleared so the screen does not keep a coupon the server
            // rejected.
            this.fragment.checkoutViewModel.resetCouponState(null);
            ShopUtils.showErrorDialog(this.fragment.getActivity(),response.getMessage());
        }
    }

    @Override
    public void showMsg(String msg) {
        // The showMsg path also clears the coupon selection before hiding loading and showing the
        // message.
        this.fragment.checkoutViewModel.resetCouponState(null);
        this.fragment.hideLoading();
        this.fragment.showMessage(msg);
    }
}
