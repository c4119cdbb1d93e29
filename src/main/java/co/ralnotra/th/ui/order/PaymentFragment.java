/*
 * Runs the order payment screen: it shows a cart or reorder summary, lets the user pick exactly
 * one payment method, applies an optional coupon or promotion, and then places the order in two
 * API calls. The checkout call returns a web order number, which is stored in paymentRequest, and
 * submitOrder then sends paymentRequest to checkoutPayment. The line_pay and shopee_pay flows
 * leave the app after checkout; onResume picks the flow back up from activity intent extras or
 * from shopeePayState. Coupon, promotion, selected card and tax address are shared with other
 * screens through an activity-scoped PaymentViewModel, and some data is also held in static fields
 * on MainActivity. refreshSummary recomputes every total whenever the method, coupon or promotion
 * changes, because the free-delivery threshold can depend on the chosen payment gateway.
 */
package co.ralnotra.th.ui.order;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.g.a.g_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.item.CheckoutPaymentRequest;
import co.ralnotra.th.item.CheckoutRequest;
import co.ralnotra.th.item.OmiseInformation;
import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.item.Profile;
import co.ralnotra.th.item.Promotion;
import co.ralnotra.th.item.ShopeePayResponse;
import co.ralnotra.th.item.SubmitCoupon;
import co.ralnotra.th.item.SubmitCouponRequest;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.CheckoutResponse;
import co.ralnotra.th.net.result.CreditCardListResponse;
import co.ralnotra.th.net.result.NewCouponResponse;
import co.ralnotra.th.net.result.OrderResponse;
import co.ralnotra.th.net.result.ReorderResponse;
import co.ralnotra.th.ui.dialog.CheckOutRecommendationDialog;
import co.ralnotra.th.ui.profile.CreditCardFragment;
import co.ralnotra.th.ui.profile.CreditCardNewFragment;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.BlackCheckBox;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.blankj.utilcode.util.SpanUtils;
import com.mobile.app.mcdelivery.R;

import app.ui.adapter.OrderMealAdapter;
import app.listener.CancelListener;
import app.listener.CompleteListener;
import app.listener.RetryListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.ui.action.OrderHistoryCallback;
import app.ui.action.SubmitCouponCallback;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.AppSession;
import app.util.CartItem;
import app.util.ProductOrder;
import app.viewmodel.PaymentViewModel;

import app.data.ShopUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Implements CompleteListener so that CreditCardFragment, which receives this fragment as its
 * callback, can trigger a reload of the saved cards through onComplete.
 */
public class PaymentFragment extends BaseFragment implements CompleteListener {

    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.form_promo_ecoupon)
    public GeneralFormItem formPromoEcoupon;
    @BindView(R.id.form_subtotal)
    public GeneralFormItem formSubtotal;
    @BindView(R.id.form_discount)
    public GeneralFormItem formDiscount;
    @BindView(R.id.form_delivery_fee)
    public GeneralFormItem formDeliveryFee;
    @BindView(R.id.tv_total_cost)
    public TextView tvTotalCost;
    @BindView(R.id.form_first_name)
    public GeneralFormItem formFirstName;
    @BindView(R.id.form_family_name)
    public GeneralFormItem formFamilyName;
    @BindView(R.id.form_email)
    public GeneralFormItem formEmail;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.form_mobile_phone)
    public GeneralFormItem formMobilePhone;
    @BindView(R.id.form_home)
    public GeneralFormItem formHome;
    @BindView(R.id.form_date)
    public GeneralFormItem formDate;
    @BindView(R.id.form_time)
    public GeneralFormItem formTime;
    @BindView(R.id.btn_check_out)
    public GeneralButton btnCheckOut;
    /**
     * Hidden "no method chosen" box; while it is checked, checkout is refused and the dialog
     * asking for a payment method is shown.
     */
    @BindView(R.id.cb_temp)
    public BlackCheckBox cbTemp;
    @BindView(R.id.rl_payment_method_temp)
    public RelativeLayout rlPaymentMethodTemp;
    @BindView(R.id.tv_temp)
    public CustomTextView tvTemp;
    @BindView(R.id.rv_food)
    public RecyclerView rvFood;
    @BindView(R.id.tv_credit_card_no)
    public TextView tvCreditCardNo;
    @BindView(R.id.rl_credit_card)
    public RelativeLayout rlCreditCard;
    @BindView(R.id.cb_credit_card)
    public BlackCheckBox cbCreditCard;
    @BindView(R.id.cb_cash)
    public BlackCheckBox cbCash;
    @BindView(R.id.rl_payment_method_cash)
    public RelativeLayout rlPaymentMethodCash;
    @BindView(R.id.tv_cash)
    public CustomTextView tvCash;
    @BindView(R.id.rl_payment_method_linePay)
    public RelativeLayout rlPaymentMethodLinePay;
    @BindView(R.id.cb_linePay)
    public BlackCheckBox cbLinePay;
    @BindView(R.id.tv_linePay)
    public CustomTextView tvLinePay;
    @BindView(R.id.rl_selected_coupon)
    public RelativeLayout rlSelectedCoupon;
    @BindView(R.id.tv_selected_coupon)
    public CustomTextView tvSelectedCoupon;
    @BindView(R.id.btn_del)
    public ImageView btnDel;
    @BindView(R.id.iv_credit_card)
    public ImageView ivCreditCard;
    @BindView(R.id.form_tax_address)
    public GeneralFormItem formTaxAddress;
    @BindView(R.id.rl_payment_method_shopeePay)
    public RelativeLayout rlPaymentMethodShopeePay;
    @BindView(R.id.cb_shopeePay)
    public BlackCheckBox cbShopeePay;
    @BindView(R.id.tv_shopeePay)
    public CustomTextView tvShopeePay;
    @BindView(R.id.tv_field_title_display)
    public TextView tvFieldTitleDisplay;
    @BindView(R.id.form_title)
    public GeneralFormItem formTitle;
    @BindView(R.id.iv_title_image_display)
    public ImageView ivTitleImageDisplay;
    @BindView(R.id.rl_container_title_image)
    public RelativeLayout rlContainerTitleImage;
    @BindView(R.id.rl_payment_method_trueMoney)
    public RelativeLayout rlPaymentMethodTrueMoney;
    @BindView(R.id.cb_trueMoney)
    public BlackCheckBox cbTrueMoney;
    @BindView(R.id.tv_trueMoney)
    public CustomTextView tvTrueMoney;

    public Context context;
    public PaymentViewModel checkoutViewModel;
    public CheckoutRequest checkoutRequest;
    public CheckoutResponse.Result checkoutResult;
    public CreditCardListResponse.CreditCardResponse selectedCard;
    /**
     * Filled in step by step: card details, the line_pay transaction id, the web order number, the
     * payment type and the shopee_pay response. submitOrder sends whatever it holds at that
     * moment.
     */
    public CheckoutPaymentRequest paymentRequest = new CheckoutPaymentRequest();
    public OrderResponse.Result orderResult;
    /**
     * When set, the coupon observer removes one unit of the cart entry with this title and then
     * clears the field.
     */
    public ProductOrder selectedCartItem;
    public boolean hasCreditCard = false;
    /**
     * Tracks the shopee_pay round trip: "" when idle, "init" once the payment page has been
     * launched, and "jump back" after the first resume that follows the launch.
     */
    public String shopeePayState = "";
    /**
     * A value of 1 builds the summary and request from the saved cart; any other value uses
     * reorderResult, which must then be non-null.
     */
    public int orderMode = 1;
    public ReorderResponse.Result reorderResult;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment;
    }

    /**
     * Sets up every observer and listener on the screen. It returns early when paymentRequest
     * already carries a shopee_pay response.
     */
    @Override
    public void initViews() {
        context = getContext();

        //If come from ShopeePay App, don't execute following code
        if (paymentRequest.getShopee_pay_response() != null) {
            // On this path only the totals that refreshSummary saved earlier are shown. No
            // observers, listeners or payment checkboxes are set up, and checkoutViewModel stays
            // unassigned.
            showLoading();
            formSubtotal.setFieldValue(ShopUtils.formatBahtWithSymbol(MainActivity.savedSubtotal));
            formDeliveryFee.setFieldValue(ShopUtils.formatBahtWithSymbol(MainActivity.savedDeliveryFee));
            tvTotalCost.setText(
                    new SpanUtils()
                            .append("฿")
                            .setFontSize(getResources().getDimensionPixelSize(R.dimen.text_size_large), false)
                            .append(ShopUtils.formatNumber(MainActivity.savedTotal))
                            .setFontSize(getResources().getDimensionPixelSize(R.dimen.text_size_xxlarge), false)
                            .create());
            return;
        }
        ShopUtils.setCurrentScreen(getActivity(), "McDelivery_Order_Payment");
        // Starts the asynchronous card request first; its callback only touches views and fields,
        // so it does not depend on the view model created next.
        loadCreditCards();

        // Scoped to the activity, so the coupon, promotion, card and address values outlive this
        // fragment and are shared with the coupon, card and tax-invoice screens it opens.
        checkoutViewModel = new ViewModelProvider(getActivity())
                .get(PaymentViewModel.class);

        checkoutViewModel.creditCards.observe(this, new Observer<CreditCardListResponse.CreditCardResponse>() {
            @Override
            public void onChanged(CreditCardListResponse.CreditCardResponse selectedCreditCard) {
                // Null values are ignored, which lets onDestroy clear the value without wiping the
                // displayed card. A non-null card replaces selectedCard, which checkout later
                // wraps in OmiseInformation.
                if (selectedCreditCard != null) {
                    tvCreditCardNo.setText(selectedCreditCard.getBrand() + "****" + selectedCreditCard.getLast_digits());
                    ivCreditCard.setImageResource(AppSession.getCardIcon(selectedCreditCard.getBrand()));
                    selectedCard = selectedCreditCard;
                    rlCreditCard.setVisibility(View.VISIBLE);

                    hideLoading();
                }
            }
        });

        //Credit Card Clicked
        rlContainerTitleImage.setOnClickListener(new View.OnClickListener()        {
            @Override
            public void onClick(View v) {
                // When cards exist, the list screen opens with the current card and this fragment
                // as its callback. Otherwise the add-card screen opens, and its completion reloads
                // the cards and locks the credit card method as the selection.
                if (hasCreditCard) {
                    CreditCardFragment fragment=new CreditCardFragment();
                    fragment.isRefreshing = true;
                    fragment.selectedCard = selectedCard;
                    fragment.callback=PaymentFragment.this;

                    ((MainActivity) getActivity()).addFragment(fragment);
                } else {
                    CreditCardNewFragment fragment = new CreditCardNewFragment();
                    fragment.callback = new CompleteListener() {
                        @Override
                        public void onComplete() {
                            loadCreditCards();
                            // Checking the box runs the shared checkbox listener, which clears the
                            // other methods; disabling it stops the user from unchecking it
                            // directly.
                            cbCreditCard.setChecked(true);
                            cbCreditCard.setEnabled(false);
                        }
                    };

                    ((MainActivity) getActivity()).addFragment(fragment);
                }
            }
        });

        checkoutViewModel.coupon.observe(this, new Observer<NewCouponResponse.Coupon>() {
            @Override
            public void onChanged(NewCouponResponse.Coupon coupon) {
                // Every time the coupon value changes, all external payment rows are shown again,
                // whether a coupon was chosen or cleared.
                rlPaymentMethodTrueMoney.setVisibility(View.VISIBLE);
                rlPaymentMethodCash.setVisibility(View.VISIBLE);
                rlPaymentMethodLinePay.setVisibility(View.VISIBLE);
                rlPaymentMethodShopeePay.setVisibility(View.VISIBLE);

                //Remove one unit of the selected cart item
                if (selectedCartItem != null) {
                    List<ProductOrder> orderList = ShopUtils.loadCart(context);
                    int index = 0;
                    for (ProductOrder order : ShopUtils.loadCart(context)) {
                        if (order.title.equals(selectedCartItem.title)) {
                            if (order.quantity > 1) {
                                order.quantity -= 1;
                            }
                            else {
                                orderList.remove(index);
                            }
                            break;
                        }
                        index++;
                    }
                    ShopUtils.saveCart(context, orderList);
                    selectedCartItem = null;
                }

                // A cleared coupon returns the selection to the hidden placeholder, so the user
                // has to pick a payment method again before checking out.
                if (coupon == null) {
                    cbTemp.setChecked(true);
                    rlSelectedCoupon.setVisibility(View.GONE);
                    rlPaymentMethodTrueMoney.setVisibility(View.VISIBLE);
                    rlPaymentMethodCash.setVisibility(View.VISIBLE);
                    rlPaymentMethodLinePay.setVisibility(View.VISIBLE);
                    rlPaymentMethodShopeePay.setVisibility(View.VISIBLE);
                    refreshSummary();
                }
                else {
                    showLoadingDialog();
                    //Call API to submit coupon
                    SubmitCouponRequest request = new SubmitCouponRequest();
                    // Prices and items come from checkoutRequest, which the coupon form click
                    // builds before the coupon screen opens. The request always carries a list of
                    // exactly one coupon.
                    request.setTotal_price(checkoutRequest.getTotal_price());
                    request.setItems(checkoutRequest.getItems());
                    request.setDelivery_fee(checkoutRequest.getDelivery_fee());
                    SubmitCoupon submitCoupon=new SubmitCoupon();
                    submitCoupon.setCoupon_id(coupon.getCoupon_id());
                    submitCoupon.setCoupon_source(coupon.getCoupon_source());
                    submitCoupon.setCoupon_source_id(coupon.getCoupon_source_id());
                    ArrayList<SubmitCoupon> couponList=new ArrayList<>();
                    couponList.add(submitCoupon);
                    request.setCoupons(couponList);

                    // The outcome is handled by SubmitCouponCallback, which receives both this
                    // fragment and the chosen coupon.
                    ApiManager.getInstance(context).submitCoupon(request, new SubmitCouponCallback(PaymentFragment.this, coupon));
                }
            }
        });

        checkoutViewModel.promotion.observe(this, new Observer<Promotion>() {
            @Override
            public void onChanged(Promotion promotion) {
                // Totals are recomputed before the coupon row is toggled, so the discount shown
                // already reflects the new promotion.
                refreshSummary();

                if (promotion != null) {
                    rlSelectedCoupon.setVisibility(View.VISIBLE);
                    tvSelectedCoupon.setText(promotion.getTitle());
                    formDiscount.setVisibility(View.VISIBLE);
                }
                else {
                    rlSelectedCoupon.setVisibility(View.GONE);
                }
            }
        });

        checkoutViewModel.address.observe(this, new Observer<Address>() {
            @Override
            public void onChanged(Address address) {
                // The field shows "company, tax id" only once a tax address has been published; a
                // null value leaves the previous text in place.
                if (address != null) {
                    formTaxAddress.setFieldValue(address.getCompany_name() + ", " + address.getTax_id());
                }
            }
        });

        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only one thing per tap, checking the coupon before the promotion. Each
                // reset publishes null to the matching observer, which updates the rows and
                // totals.
                if (checkoutViewModel.coupon.getValue() != null) {
                    checkoutViewModel.resetCouponState(null);
                }
                else if (checkoutViewModel.promotion.getValue() != null) {
                    checkoutViewModel.resetPromotionState(null);
                }
            }
        });

        //Init Profile Data
        Profile profile = ShopUtils.loadProfile(context);
        formTitle.setFieldValue(profile.getTitle());
        formFamilyName.setFieldValue(profile.getLastName());
        formFirstName.setFieldValue(profile.getFirstName());
        formMobilePhone.setFieldValue(profile.getMobileNumber());
        formEmail.setFieldValue(profile.getEmail());
        // Shows today's date as yyyy/MM/dd using US locale digits, followed by ", Today".
        formDate.setFieldValue(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Calendar.getInstance().getTime()) + ", Today");
        ivTitleImageDisplay.setImageDrawable(context.getDrawable(R.drawable.credit_card));

        //Address
        Address address = ShopUtils.loadSelectedAddress(context);
        // Without a saved address, the home field keeps its layout defaults.
        if (address != null) {
            formHome.setFieldName(address.getAddress_name());
            formHome.setHint(ShopUtils.formatAddress(address));
        }

        // The edit action of the tax field is delivered through CancelListener and opens the
        // tax-invoice screen, which reports back through checkoutViewModel.address.
        formTaxAddress.setEditTextListener(new CancelListener() {
            @Override
            public void onCancel() {
                TaxInvoiceFragment fragment = new TaxInvoiceFragment();
                ((MainActivity) getActivity()).addFragment(fragment);
            }
        });

        // These two arrays are parallel by index: each checkbox is paired with the label recolored
        // when it is chosen. Both must have the same length, and resetPaymentMethodDisplay walks
        // both of them.
        checkBoxes = new BlackCheckBox[]{cbTemp, cbCash, cbLinePay, cbCreditCard, cbShopeePay, cbTrueMoney};
        paymentLabels = new TextView[]{tvTemp, tvCash, tvLinePay, tvCreditCardNo, tvShopeePay, tvTrueMoney};
        // Starts with no real method selected and keeps the placeholder row hidden.
        cbTemp.setChecked(true);
        rlPaymentMethodTemp.setVisibility(View.GONE);
        for (int i = 0; i < checkBoxes.length; i++) {
            final CheckBox checkBox = checkBoxes[i];
            final TextView label = paymentLabels[i];
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Gives radio-group behaviour. All boxes are cleared and re-enabled, then the
                    // chosen one is checked again and disabled so a tap cannot uncheck it.
                    // Unchecking the other boxes calls their listeners with false, which do
                    // nothing.
                    if (isChecked) {
                        resetPaymentMethodDisplay();
                        checkBox.setChecked(true);
                        checkBox.setEnabled(false);
                        label.setTextColor(context.getColor(R.color.grey29));

                        // Recomputes the totals because the free-delivery threshold can change
                        // with the selected gateway.
                        refreshSummary();
                    }
                }
            });
        }

        refreshSummary();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The placeholder row is hidden again on every resume, not only during the first setup.
        rlPaymentMethodTemp.setVisibility(View.GONE);
        Intent intent = getActivity().getIntent();

        // Each success extra is removed once handled so that a later resume does not submit the
        // same order twice.
        if (intent.getBooleanExtra("BLUE_PAY_SUCCESS", false)) {
            showLoadingDialog();
            submitOrder();
            intent.removeExtra("BLUE_PAY_SUCCESS");
        }
        else if (intent.getBooleanExtra("LINEPAY_SUCCESS", false)) {
            showLoadingDialog();
            // Stores the transaction id from the return intent before submitting, so
            // checkoutPayment receives it.
            paymentRequest.setLine_pay_transaction_id(intent.getStringExtra("LINEPAY_TRANSACTION_ID"));
            submitOrder();
            intent.removeExtra("LINEPAY_SUCCESS");
            intent.removeExtra("LINEPAY_TRANSACTION_ID");
        }
        else if (intent.getBooleanExtra("SHOPEE_PAY_SUCCESS", false)) {
            showLoadingDialog();
            // Forces the payment type, because the fragment may have been set up through the
            // early-return path where no checkout ran in this instance.
            paymentRequest.setPaymentType("shopee_pay");
            submitOrder();
            intent.removeExtra("SHOPEE_PAY_SUCCESS");
        }
        else if (shopeePayState.equals("init")) {
            //First resume after the ShopeePay page was opened
            shopeePayState = "jump back";
            // The first resume after launching the payment page only moves the state on and hides
            // the loading indicator.
            hideLoading();
        }
        else if (shopeePayState.equals("jump back")) {
            //Came back from ShopeePay without a result extra
            ShopeePayResponse response = new ShopeePayResponse();
            // On the next resume without a result extra, an "accept" response with code "100" is
            // built and submitted, and the state returns to idle.
            response.setAuthorization("accept");
            response.setResultCode("100");
            paymentRequest.setPaymentType("shopee_pay");
            paymentRequest.setShopee_pay_response(response);
            showLoadingDialog();
            submitOrder();
            shopeePayState = "";
        }
        else {
            hideLoading();
        }
    }

    @OnClick({R.id.btn_check_out, R.id.form_promo_ecoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_check_out:
                // The request is rebuilt from the cart or from reorderResult on every checkout
                // tap, so edits made since the last tap are included.
                checkoutRequest = (orderMode == 1) ? CheckoutRequest.getInstance(context, checkoutViewModel) :
                        CheckoutRequest.getInstance(context, reorderResult, checkoutViewModel);
                // The placeholder checkbox means no method was chosen, so checkout stops here.
                if (cbTemp.isChecked()) {
                    String msg = getString(R.string.waring_select_payment_method);
                    ShopUtils.showErrorDialog(getActivity(), msg);
                }
                else {
                    showLoading();

                    // The payment_type strings set here must match the gateway names that
                    // resolveFreeDeliveryFee compares against.
                    if (cbCreditCard.isChecked()) {
                        checkoutRequest.setPayment_type("omise");
                        paymentRequest.setOmiseInformation(new OmiseInformation(selectedCard));
                    }
                    else if (cbLinePay.isChecked()) {
                        checkoutRequest.setPayment_type("line_pay");
                    }
                    else if (cbShopeePay.isChecked()) {
                        checkoutRequest.setPayment_type("shopee_pay");
                        // The request and this fragment are stored on MainActivity because the
                        // flow continues after the app returns from the external payment page.
                        MainActivity.pendingCheckoutRequest = checkoutRequest;
                        MainActivity.pendingPaymentFragment = this;
                    }
                    else if (cbTrueMoney.isChecked()) {
                        checkoutRequest.setPayment_type("true_money");
                        MainActivity.pendingPaymentFragment = this;
                    }
                    else {
                        checkoutRequest.setPayment_type("cash_on_delivery");
                    }

                    // This first call only reserves the order. On success, the order number and
                    // payment type are copied into paymentRequest, and the chosen method decides
                    // whether submitOrder runs now or after an external step.
                    ApiManager.getInstance(context).checkout(checkoutRequest, new ApiListener() {
                        @Override
                        public void response(BaseResponse response, String statusCode) {
                            if (response.isValid()) {
                                checkoutResult = (CheckoutResponse.Result) ((CheckoutResponse) response).getResult().getData();

                                paymentRequest.setOrderNumberWeb(checkoutResult.getOrderNumberWeb());
                                paymentRequest.setPaymentType(checkoutRequest.getPayment_type());

                                if (cbLinePay.isChecked()) {
                                    hideLoading();

                                    // Compares the installed package's versionCode with 230. A
                                    // missing package is caught and leaves lineInstalled false. If
                                    // the installed version is older, the store page is opened and
                                    // the web payment page is opened as well.
                                    boolean lineInstalled = false;
                                    try {
                                        int APP_VERSION = 230;
                                        PackageInfo pInfo = context.getPackageManager()
                                                .getPackageInfo("jp.naver.line.android", 0);
                                        int versionNo = pInfo.versionCode;
                                        if (APP_VERSION <= versionNo) {
                                            lineInstalled = true;
                                        }
                                        else {
                                            final String LINE_URL = "market://details?id=jp.naver.line.android";
                                            Uri webpage = Uri.parse(LINE_URL);
                                            Intent downloadLINE = new Intent(Intent.ACTION_VIEW, webpage);
                                            startActivity(downloadLINE);
                                        }
                                    } catch (PackageManager.NameNotFoundException e) {
                                    }

                                    // The app URL is used only when the version check passed;
                                    // otherwise the web URL is opened through AppSession.
                                    if (lineInstalled) {
                                        Uri uri = Uri.parse(checkoutResult.getLine_pay_payment_url().getApp());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                    else {
                                        AppSession.openWebPage(context, checkoutResult.getLine_pay_payment_url().getWeb(), true);
                                    }

                                    // Returns without submitting; submitOrder runs from onResume
                                    // once the return intent carries LINEPAY_SUCCESS.
                                    return;
                                }
                                else if (cbShopeePay.isChecked()) {
                                    Uri uri = Uri.parse(checkoutResult.getShopee_pay_payment_url().getWeb());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                    // The loading indicator stays on; onResume moves this state
                                    // forward and later submits the order.
                                    shopeePayState = "init";

                                    return;
                                }
                                else if (cbTrueMoney.isChecked()) {
                                    // Move to TrueMoney screen
                                    TrueMoneyFragment fragment=new TrueMoneyFragment();

                                    ((MainActivity) getActivity()).addFragment(fragment);
                                    // The TrueMoney screen continues the flow, using the fragment
                                    // reference stored on MainActivity.
                                    return;
                                }

                                // Cash and card payments need no external step, so the order is
                                // submitted straight away.
                                hideLoading();
                                submitOrder();
                            }
                            else {
                                // Status "0210" is reported against the selected coupon and "0215"
                                // against the selected promotion. Each dialog reads the current
                                // view-model value, so that value must be non-null here.
                                if (statusCode.equals("0210")) {
                                    hideLoading();

                                    ShopUtils.showFullDialog(
                                            getActivity(),
                                            getString(R.string.payment_error_coupon_title),
                                            getString(R.string.payment_error_coupon_msg),
                                            checkoutViewModel.coupon.getValue().getDescription().getTitle(),
                                            getString(R.string.cancel),
                                            new RetryListener() {
                                                @Override
                                                public void onRetry() {
                                                    // The cancel button drops the rejected coupon, which
                                                    // sends the screen back to the placeholder selection
                                                    // through the coupon observer.
                                                    checkoutViewModel.resetCouponState(null);
                                                }
                                            },
                                            getString(R.string.btn_yes),
                                            new RetryListener() {
                                                @Override
                                                public void onRetry() {
                                                    // The confirm button reopens the coupon picker with
                                                    // the request that was just rejected.
                                                    PaymentCouponFragment fragment = new PaymentCouponFragment();
                                                    fragment.checkoutRequest = checkoutRequest;
                                                    ((MainActivity) context).addFragment(fragment);
                                                }
                                            });
                                }
                                else if (statusCode.equals("0215")) {
                                    hideLoading();

                                    ShopUtils.showFullDialog(
                                            getActivity(),
                                            getString(R.string.payment_error_coupon_title),
                                            getString(R.string.payment_error_coupon_msg),
                                            checkoutViewModel.promotion.getValue().getTitle(),
                                            getString(R.string.cancel),
                                            new RetryListener() {
                                                @Override
                                                public void onRetry() {
                                                    checkoutViewModel.resetPromotionState(null);
                                                }
                                            },
                                            getString(R.string.btn_yes),
                                            new RetryListener() {
                                                @Override
                                                public void onRetry() {
                                                    PaymentCouponFragment fragment = new PaymentCouponFragment();
                                                    fragment.checkoutRequest = checkoutRequest;
                                                    ((MainActivity) context).addFragment(fragment);
                                                }
                                            });
                                }
                                else {
                                    // Any other error status shows the server message.
                                    hideLoading();
                                    ShopUtils.showErrorDialog(getActivity(), response.getMessage());
                                }
                            }
                        }

                        @Override
                        public void showMsg(String msg) {
                            hideLoading();
                            ShopUtils.showErrorDialog(getActivity(), msg);
                        }
                    });
                }
                break;
            case R.id.form_promo_ecoupon:
                // The coupon picker needs current prices, so checkoutRequest is rebuilt before it
                // opens.
                PaymentCouponFragment fragment = new PaymentCouponFragment();
                checkoutRequest = (orderMode == 1) ? CheckoutRequest.getInstance(context, checkoutViewModel) :
                        CheckoutRequest.getInstance(context, reorderResult, checkoutViewModel);
                fragment.checkoutRequest = checkoutRequest;
                ((MainActivity) context).addFragment(fragment);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    public final void refreshSummary() {
        // Builds the list rows and the subtotal, discount, delivery fee and grand total from
        // either the cart or reorderResult. It then stores the three amounts on MainActivity for
        // the shopee_pay return path.
        ArrayList<CartItem> cartList = new ArrayList<>();

        double deliveryFee = 0.0;
        double price;
        double discount;
        double total;
        double grandTotal;
        if (orderMode == 1) {
            List<ProductOrder> orderList = ShopUtils.loadCart(context);
            ArrayList<ProductOrder> flatOrderList = new ArrayList<>();

            // Flattens the cart so each unit is its own row. An entry with quantity 3 has its
            // quantity set to 1 and is added three times, so the list holds the same object three
            // times.
            for (ProductOrder order : orderList) {
                //Flat cart list(duplicate items with quantity > 1)
                int quantity = order.quantity;
                order.quantity = 1;
                for (int i = 0; i < quantity; i++) {
                    flatOrderList.add(order);
                }
            }
            for (ProductOrder order : flatOrderList) {
                // Each row reads only the first product category for its flags, title and images,
                // so every cart entry must have at least one.
                ShopUtils.updateProductFlags(order.productCategories.get(0));
                CartItem cartItem = new CartItem();
                cartItem.title = order.productCategories.get(0).getTitle();
                cartItem.price = String.valueOf(order.calculateTotal());
                cartItem.details = order.buildSummary();
                cartItem.quantity = order.quantity;
                // The set image is used only when the hasOptionsOnly flag, last set by
                // updateProductFlags, is true and that image is not empty; otherwise the featured
                // image is used.
                cartItem.image = ShopUtils.hasOptionsOnly && !TextUtils.isEmpty(order.productCategories.get(0).getSet_featured_image()) ? order
                        .productCategories.get(0)
                        .getSet_featured_image() : order.productCategories.get(0).getFeatured_image();
                cartList.add(cartItem);
            }
            // The subtotal is the sum of the per-unit totals, so an entry of quantity 3 at 59.0
            // contributes 177.0.
            price = 0D;
            for (ProductOrder order : flatOrderList) {
                price += order.calculateTotal();
            }

            // The discount and the discounted total are computed from a fresh cart load together
            // with the coupon or promotion in the view model.
            discount = ShopUtils.calculateDiscount(checkoutViewModel, price, ShopUtils.loadCart(context), null);
            total = ShopUtils.applyDiscount(checkoutViewModel, price, ShopUtils.loadCart(context), null);

            formDiscount.setFieldValue("-" + ShopUtils.formatBahtWithSymbol(discount));

            double deliveryPrice = ShopUtils.productList.getDelivery_fee().getPrice();
            // Uses the discounted total, not the subtotal, to decide which threshold applies.
            int rightMinimalFee = resolveFreeDeliveryFee(total);

            //Keep the free delivery threshold in the view model
            checkoutViewModel.selectedIndex = rightMinimalFee;

            // The delivery fee applies only below the threshold. For example, a total of 250
            // against a threshold of 300 with a fee of 40 gives a grand total of 290; a total of
            // 300 pays no fee.
            if (!(total >= rightMinimalFee)) deliveryFee = deliveryPrice;
            grandTotal = total + deliveryFee;
        }
        else {
            // The reorder path builds one row per item first, then expands rows by quantity like
            // the cart path, setting quantity 1 on the shared row object.
            List<CheckoutRequest.Item> items = reorderResult.getItems();
            ArrayList<CartItem> flatOrderList = new ArrayList<>();
            for (CheckoutRequest.Item item : items) {
                CartItem cartItem = new CartItem();
                String.valueOf(item.isIs_promotion() ? item.getPromotion_products_id() : item.getProducts().get(0).getProduct_id());
                cartItem.title = item.getProduct_name();
                cartItem.price = String.valueOf(item.getTotalPriceForReorder());
                cartItem.details = item.getDetails();
                cartItem.quantity = item.getQuantity();
                cartItem.image = item.isIs_product_options() && !TextUtils.isEmpty(item.getSet_featured_image()) ?
                        item.getSet_featured_image() :
                        item.getFeatured_image();
                flatOrderList.add(cartItem);
            }

            for (CartItem item : flatOrderList) {
                int quantity = item.quantity;
                for (int i = 0; i < quantity; i++) {
                    item.quantity = 1;
                    cartList.add(item);
                }
            }
            // The subtotal comes from the reorder result itself rather than from the expanded
            // rows.
            price = reorderResult.getTotalPrice();
            discount = ShopUtils.calculateDiscount(checkoutViewModel, price, null, reorderResult.getItems());
            total = ShopUtils.applyDiscount(checkoutViewModel, price, null, reorderResult.getItems());

            formDiscount.setFieldValue("-" + ShopUtils.formatBahtWithSymbol(discount));

            double deliveryPrice = reorderResult.getDeliveryFee().getPrice();
            int rightMinimalFee = resolveFreeDeliveryFee(total);

            //Keep the free delivery threshold in the view model
            checkoutViewModel.selectedIndex = rightMinimalFee;

            if (!(total >= rightMinimalFee)) deliveryFee = deliveryPrice;
            grandTotal = total + deliveryFee;
        }

        formSubtotal.setFieldValue(ShopUtils.formatBahtWithSymbol(price));
        formDeliveryFee.setFieldValue(ShopUtils.formatBahtWithSymbol(deliveryFee));
        tvTotalCost.setText(
                new SpanUtils()
                        .append("฿")
                        .setFontSize(getResources().getDimensionPixelSize(R.dimen.text_size_large), false)
                        .append(ShopUtils.formatNumber(grandTotal))
                        .setFontSize(getResources().getDimensionPixelSize(R.dimen.text_size_xxlarge), false)
                        .create());

        // A new adapter is created and attached on every refresh, replacing the previous list.
        final BaseRecyclerAdapter adapter = new OrderMealAdapter(context);

        rvFood.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter.items = cartList;
        rvFood.setAdapter(adapter);

        //Kept so the summary can be shown again after returning from ShopeePay
        MainActivity.savedDeliveryFee = deliveryFee;
        MainActivity.savedSubtotal = price;
        MainActivity.savedTotal = grandTotal;
    }

    /**
     * Starts from the base threshold of the current mode. It switches to the condition's order
     * amount only when the condition's gateway matches the selected method and totalPrice reaches
     * that amount.
     */
    public final int resolveFreeDeliveryFee(Double totalPrice) {
        int rightMinimalFee;
        ProductList.MinimalFreeDeliveryFeeCondition condition;

        if (orderMode == 1) {
            rightMinimalFee = ShopUtils.productList.getMinimal_free_delivery_fee();
            condition = ShopUtils.productList.getMinimalFreeDeliveryFeeCondition();
        }
        else {
            rightMinimalFee = reorderResult.getMinimal_free_delivery_fee();
            condition = reorderResult.getMinimalFreeDeliveryFeeCondition();
        }

        //Match selected payment gateway
        if (condition != null) {
            // The placeholder and any unknown state map to "", which matches no gateway, so the
            // base threshold is returned.
            String paymentGateway = cbCash.isChecked() ? "cash_on_delivery" : cbCreditCard.isChecked() ? "omise" :
                    cbLinePay.isChecked() ? "line_pay" :
                            cbShopeePay.isChecked() ? "shopee_pay" :
                                    cbTrueMoney.isChecked() ? "true_money" : "";
            // Worked case: base 300, condition gateway "omise" with amount 200, card selected,
            // total 250 gives 200, so delivery becomes free. With cash selected, the result is
            // 300.
            if (!condition.getPaymentGateway().equals(paymentGateway)) return rightMinimalFee;

            // An empty amount string, or a numeric amount of zero or below, leaves the base
            // threshold in place.
            if (condition.getOrderAmount() != null && !condition.getOrderAmount().equals("") && condition.getNumOrderAmount() > 0) {
                if (totalPrice >= condition.getNumOrderAmount()) {
                    rightMinimalFee = condition.getNumOrderAmount();
                }
            }
        }

        return rightMinimalFee;
    }

    /**
     * Replaced by six-element arrays in initViews; resetPaymentMethodDisplay must not run before
     * initViews has filled them.
     */
    public BlackCheckBox[] checkBoxes = new BlackCheckBox[4];
    public TextView[] paymentLabels = new TextView[4];

    /**
     * Discards everything gathered for the previous attempt, including the order number, the card
     * details and any shopee_pay response.
     */
    public void initPaymentRequest() {
        paymentRequest = new CheckoutPaymentRequest();
    }

    /**
     * Clears and re-enables every method box and greys every label. Callers check one box again
     * afterwards.
     */
    public final void resetPaymentMethodDisplay() {
        for (BlackCheckBox cb : checkBoxes) {
            cb.setChecked(false);
            cb.setEnabled(true);
        }
        for (TextView tv : paymentLabels) {
            tv.setTextColor(context.getColor(R.color.grey40));
        }
    }

    @Override
    public void onDestroy() {
        // The view model is shared with the activity, so without these resets the next payment
        // screen would start with this session's coupon, promotion, card and address.
        checkoutViewModel.resetPromotionState(null);
        checkoutViewModel.resetCouponState(null);
        checkoutViewModel.creditCards.setValue(null);
        checkoutViewModel.address.setValue(null);
        super.onDestroy();
    }

    public void loadCreditCards() {
        // The result is cast to CreditCardListResponse and its data to a list without checks, so
        // the response must have that shape.
        ApiManager.getInstance(context).getCreditCardList(new ApiListener() {
            @Override
            public void response(BaseResponse response, String statusCode) {
                CreditCardListResponse creditCardListResponse=(CreditCardListResponse) response;

                List<CreditCardListResponse.CreditCardResponse> creditCardResponseList=(List) creditCardListResponse.getResult().getData();
                if(creditCardResponseList.size()>0) {
                    hasCreditCard = true;

                    // Shows the default card. If several cards are flagged default, the last one
                    // wins; if none is flagged, the card row keeps its previous state.
                    for(CreditCardListResponse.CreditCardResponse creditCardResponse: creditCardResponseList)    {
                        if(creditCardResponse.isIs_default_card())  {
                            tvCreditCardNo.setText(creditCardResponse.getBrand() + "****" + creditCardResponse.getLast_digits());
                            ivCreditCard.setImageResource(AppSession.getCardIcon(creditCardResponse.getBrand()));
                            selectedCard = creditCardResponse;
                            rlCreditCard.setVisibility(View.VISIBLE);

                            tvFieldTitleDisplay.setText(getString(R.string.payment_payment_option_manage_credit_cards));
                        }
                    }

                }
                else {
                    // With no cards left, the card row is hidden and the selection falls back to
                    // the placeholder, forcing a new choice.
                    hasCreditCard = false;
                    rlCreditCard.setVisibility(View.GONE);
                    tvFieldTitleDisplay.setText(getString(R.string.payment_payment_option_add_credit_card));
                    cbTemp.setChecked(true);
                }
            }

            @Override
            public void showMsg(String msg) {
                hideLoading();
                ShopUtils.showErrorDialog(getActivity(), msg);
            }
        });
    }

    @Override
    public void onComplete() {
        // Runs when the card list screen finishes, so that cards added, removed or re-flagged
        // there are shown.
        loadCreditCards();
    }

    public void submitOrder() {
        // Sends paymentRequest as built so far. The analytics step reads checkoutRequest, so a
        // checkout must have set it in this instance.
        showLoadingDialog();
        ApiManager.getInstance(context).checkoutPayment(paymentRequest, new ApiListener() {
            @Override
            public void response(BaseResponse response, String statusCode) {
                if (response.isValid()) {
                    //Clear cart after checkout successfully
                    ShopUtils.clearCart();
                    CheckOutRecommendationDialog.isShowing = false;

                    OrderResponse orderResponse=(OrderResponse) response;
                    OrderResponse.Result result=(OrderResponse.Result) orderResponse.getResult().getData();
                    String transactionId = result.getOrder_number();
                    String method = g_2.d(orderMode);
                    // Record the complete purchase to Analytics.
                    Bundle bundle = new Bundle();
                    // Logs an ecommerce_purchase event built from the order number, the address
                    // districts, the request totals and the delivery price, in THB.
                    bundle.putString("transaction_id", transactionId);
                    bundle.putString("location", checkoutRequest.getAddress().getDistrict_name());
                    bundle.putString("destination", checkoutRequest.getAddress().getSub_distric_name());
                    bundle.putString("coupon", "");
                    bundle.putDouble("value", checkoutRequest.getTotal_price());
                    bundle.putDouble("shipping", checkoutRequest.getDelivery_fee().getPrice());
                    bundle.putString("currency", "THB");
                    bundle.putString("METHOD", method);
                    ShopUtils.logAnalyticsEvent("ecommerce_purchase", bundle);

                    // Stored so that code outside this method, such as the order-history path, can
                    // reach the finished order.
                    orderResult = result;

                    // For shopee_pay, the order history is fetched and OrderHistoryCallback
                    // decides what comes next; every other method goes straight to the thank-you
                    // page.
                    if (cbShopeePay.isChecked()) {
                        ApiManager.getInstance(context).getOrderHistory(new OrderHistoryCallback(PaymentFragment.this));
                    }
                    else {
                        showThankYouPage(result);
                    }
                }
                else {
                    hideLoading();
                    ShopUtils.showErrorDialog(getActivity(), response.getMessage());
                }
            }

            @Override
            public void showMsg(String msg) {
                hideLoading();
                ShopUtils.showErrorDialog(getActivity(), msg);
            }
        });
    }

    public void showThankYouPage(OrderResponse.Result result) {
        getActivity().getSupportFragmentManager().beginTransaction();

        // Replaces this screen with the thank-you page, passing the order result, and then clears
        // the loading indicator.
        PaymentThankFragment fragment = new PaymentThankFragment();
        fragment.orderResult = result;

        ((MainActivity)getActivity()).replaceFragment(fragment);
        hideLoading();
    }
}
