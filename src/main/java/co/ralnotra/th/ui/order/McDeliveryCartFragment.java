/*
 * Shows the saved cart as a list with its total amount and item count, and allows checkout only
 * while the cart has items. initViews sets the context and then calls setupCartList. setupCartList
 * loads cartItems, binds a CartAdapter and sets the checkout button's state. Tapping an adapter
 * row opens the product details. A change to the adapter's items refreshes the totals. On
 * checkout, a checkout poster is requested from the server. If the poster's product is on the
 * menu, a recommendation dialog is shown. Otherwise the payment screen opens.
 */
package co.ralnotra.th.ui.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.CheckoutPosterResponse;
import co.ralnotra.th.ui.dialog.CheckOutRecommendationDialog;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.DeliverySettingHeader;

import com.google.gson.JsonObject;
import com.mobile.app.mcdelivery.R;

import app.network.ApiManager;
import app.network.AesUtil;
import app.network.callback.ApiListener;
import app.network.callback.ApiConfig;
import app.net.callback.BaseCallback;
import app.net.callback.GenericCallback;
import app.ui.BaseFragment;
import app.util.AppSession;
import app.util.ProductOrder;
import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.ui.adapter.CartAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class McDeliveryCartFragment extends BaseFragment {
    @BindView(R.id.delivery_setting_header)
    public DeliverySettingHeader deliverySettingHeader;
    @BindView(R.id.tv_empty_cart)
    public TextView tvEmptyCart;
    @BindView(R.id.rv_cart)
    public RecyclerView rvCart;
    @BindView(R.id.tv_item)
    public CustomTextView tvItem;
    @BindView(R.id.tv_add_to_cart)
    public TextView tvAddToCart;
    @BindView(R.id.btn_check_out)
    public LinearLayout btnCheckOut;
    @BindView(R.id.tv_delivery_address)
    public CustomTextView tvDeliveryAddress;
    @BindView(R.id.tv_delivery_time)
    public CustomTextView tvDeliveryTime;
    @BindView(R.id.tv_amount)
    public CustomTextView tvAmount;
    /**
     * Set in initViews before setupCartList runs, because loadCart and the adapter both need it.
     */
    public Context context;
    /**
     * Taken from the last valid poster response and passed to the recommendation dialog as
     * arguments.
     */
    public String posterItemId = "";
    public String posterImageUrl = "";
    /**
     * The adapter is given this same list, and updateCheckoutButton checks it to decide whether
     * checkout is allowed.
     */
    public List<ProductOrder> cartItems = new ArrayList<>();

    /**
     * Sums over a fresh ShopUtils.loadCart rather than cartItems. For example, one order totalling
     * 120.0 with quantity 2 plus one totalling 45.5 with quantity 1 shows 165.5 and a count of 3.
     */
    public final void refreshTotals() {
        double total = 0.0;
        int quantity = 0;

        for (ProductOrder productOrder : ShopUtils.loadCart(context)) {
            // Reads the first product category, so every stored order must have at least one, or
            // get(0) throws.
            ShopUtils.updateProductFlags(productOrder.productCategories.get(0));
            total = total + productOrder.calculateTotal();
            quantity = quantity + productOrder.quantity;
        }

        tvAmount.setText(ShopUtils.formatNumber(total));

        // Appending "" turns the count into a String, because TextView.setText(int) would treat
        // the number as a resource id.
        tvItem.setText(quantity + "");
    }

    public void setupCartList() {
        cartItems = ShopUtils.loadCart(context);
        CartAdapter cartAdapter = new CartAdapter(context);
        // A row tap logs an analytics event and opens FoodDetailsFragment in mode 2, with the
        // tapped order and its first category.
        cartAdapter.itemCallback = new ItemSelectListener() {
            @Override
            public void onItemSelected(Object selected) {
                ProductOrder item = (ProductOrder) selected;

                Bundle params = new Bundle();
                params.putString("Button", "Food_Product");
                params.putString("Food_ID", item.productCategories.get(0).get_id());
                ShopUtils.logAnalyticsEvent("FoodProduct_click", params);

                FoodDetailsFragment foodDetailsFragment = new FoodDetailsFragment();
                foodDetailsFragment.mode = 2;
                foodDetailsFragment.orderItem = item;
                foodDetailsFragment.productItem = item.productCategories.get(0);
                ((MainActivity) getActivity()).addFragment(foodDetailsFragment);
            }
        };

        // Receives the adapter's current list. The disabled state is reapplied only when that list
        // is empty, and updateCheckoutButton itself checks cartItems, not this list.
        cartAdapter.itemsCallback = new ItemSelectListener() {
            @Override
            public void onItemSelected(Object selected) {
                List<ProductOrder> list = (List<ProductOrder>) selected;

                refreshTotals();
                if (list.size() < 1) {
                    updateCheckoutButton();
                }
            }
        };

        // Totals are shown before the adapter is attached, so the labels are filled even while the
        // list is still being set up.
        refreshTotals();

        rvCart.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        cartAdapter.items = cartItems;
        rvCart.setAdapter(cartAdapter);

        // Decides once, after loading, whether checkout is clickable or the empty-cart state is
        // shown.
        updateCheckoutButton();
    }

    @Override
    public void initViews() {
        // Records the current screen name for analytics.
        ShopUtils.setCurrentScreen(getActivity(), "McDelivery_Cart");

        context = getContext();

        setupCartList();

        // Choosing an address in the header copies its name into the delivery address label and
        // logs it.
        deliverySettingHeader.setListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(Object selected) {
                Address address = (Address) selected;

                tvDeliveryAddress.setText(address.getAddress_name());
                Log.i(tag, address.getAddress_name());
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout resource this fragment supplies through BaseFragment.
        return R.layout.fragment_mcdelivery_cart;
    }

    /**
     * With items, only the click listener is attached; this branch neither hides tvEmptyCart nor
     * resets the colours set by the empty branch.
     */
    public final void updateCheckoutButton() {
        if(cartItems != null && cartItems.size() >= 1) {
            btnCheckOut.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    ApiManager apiManager = ApiManager.getInstance(getActivity());
                    ApiListener listener = new ApiListener() {
                        @Override
                        public void showMsg(String msg) {

                        }

                        @Override
                        public void response(BaseResponse response, String action) {
                            // An invalid response leaves the screen unchanged.
                            if (response.isValid()) {
                                hideLoading();

                                CheckoutPosterResponse resp = (CheckoutPosterResponse) response;

                                CheckoutPosterResponse.CheckoutPoster intentData = resp.getResult().getData();

                                CheckoutPosterResponse.Poster poster = intentData.getPoster();

                                // A poster is used only when its product id and image URL are both
                                // present. If either is missing, the flow goes straight to
                                // PaymentFragment.
                                if (poster != null && poster.getProduct_id() != null && poster.getImage_url() != null) {
                                    // Recommend the poster item once, if it is on the menu
                                    if (ShopUtils.productList.findFoodByFoodId(poster.getProduct_id()) != null && !CheckOutRecommendationDialog.isShowing) {
                                        posterItemId = poster.getProduct_id();
                                        posterImageUrl = poster.getImage_url();

                                        // Casts the context to MainActivity, so this fragment must
                                        // be hosted by MainActivity.
                                        FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                                        Bundle bundle = new Bundle();
                                        CheckOutRecommendationDialog fragment = new CheckOutRecommendationDialog();
                                        bundle.putString("posterImgUrl", posterImageUrl);
                                        bundle.putString("posterItemId", posterItemId);
                                        fragment.setArguments(bundle);
                                        fragment.show(fragmentTransaction, "second_recommendation");

                                        // Static flag; while it is true, later checkouts skip the
                                        // dialog and open PaymentFragment instead.
                                        CheckOutRecommendationDialog.isShowing = true;

                                    } else {
                                        ((MainActivity) getActivity()).addFragment(new PaymentFragment());
                                    }
                                } else {
                                    ((MainActivity) getActivity()).addFragment(new PaymentFragment());
                                }
                            }
                        }
                    };

                    // Guests send an empty object.
                    JsonObject params = new JsonObject();
                    // Logged-in members also send their language and member id
                    if (AppSession.loggedIn) {
                        params.addProperty("lang", ShopUtils.loadLanguageCode(apiManager.context));
                        params.addProperty("member_id", ShopUtils.loadProfile(apiManager.context).getMemberId());
                    }
                    ApiConfig config = new ApiConfig();
                    config.listener = listener;
                    config.context = apiManager.context;
                    config.showError = true;
                    // If encoding the parameters or creating the call throws, the error is only
                    // printed and no request is sent.
                    try {
                        Call call = apiManager.apiService.getMemberOrderCheckoutPoster(AesUtil.encode(params));
                        // Parses the reply as CheckoutPosterResponse, which the response handler
                        // above casts to.
                        BaseCallback callback = new GenericCallback<>(CheckoutPosterResponse.class);
                        callback.config = config;
                        call.enqueue(callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // With no items, the empty-cart label is shown, the click listener is removed and the
            // button and label switch to their empty-cart colours.
            tvEmptyCart.setVisibility(View.VISIBLE);
            btnCheckOut.setOnClickListener(null);
            btnCheckOut.setBackgroundColor(Color.parseColor("#B00116"));
            tvAddToCart.setTextColor(Color.parseColor("#BF515D"));
        }
    }
}
