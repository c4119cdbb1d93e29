/*
 * Loads the signed-in user's favourites from ApiManager when the views are set up, then fills a
 * two-column grid with them or shows the empty message. A valid response hides the loading
 * indicator, builds a FavouriteAdapter and installs a click callback. An invalid response or a
 * showMsg call shows an error dialog instead. Tapping a favourite logs an analytics event and
 * starts an address-list request whose result goes to WishlistFavouriteResponseHandler, together
 * with this fragment and the chosen favourite. The context field is set at the start of initViews,
 * and every later callback reads it.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.item.Favourite;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.FavouriteListResponse;
import co.ralnotra.th.view.DeliverySettingHeader;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.FavouriteAdapter;
import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.profile.WishlistFavouriteResponseHandler;

import java.util.List;

public class WishlistFragment extends BaseFragment {
    @BindView(R.id.rv_wishlist)
    public RecyclerView rvWishlist;
    @BindView(R.id.tv_empty_msg)
    public TextView tvEmptyMsg;
    @BindView(R.id.delivery_setting_header)
    public DeliverySettingHeader deliverySettingHeader;

    /**
     * Set in initViews before the request starts, because the adapter and the address request
     * inside the click callback both read it.
     */
    public Context context;

    public WishlistFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wishlist;
    }

    @Override
    public void initViews() {
        context = getContext();

        ShopUtils.setCurrentScreen(getActivity(), "Profile_Favourite_Menu");

        // Either callback below may hide this indicator. showMsg hides it every time. response
        // hides it for both valid and invalid responses.
        showLoading();

        ApiManager.getInstance(context)
                .getFavouriteList(new ApiListener() {
                    @Override
                    public void showMsg(String msg) {
                        hideLoading();
                        ShopUtils.showErrorDialog(getActivity(), msg);
                    }

                    @Override
                    public void response(BaseResponse resp, String msg) {
                        if (resp.isValid()) {
                            hideLoading();
                            FavouriteListResponse favouriteResponse = (FavouriteListResponse) resp;
                            // The result data is cast without checking element types; each element
                            // is only cast to Favourite when it is clicked.
                            List<Favourite> list = (List) favouriteResponse.getResult().getData();
                            // INVISIBLE keeps the message's space in the layout. The adapter is
                            // still attached below, so an empty list leaves an empty grid under
                            // the message.
                            if (list.size() == 0) {
                                tvEmptyMsg.setVisibility(View.VISIBLE);
                            } else {
                                tvEmptyMsg.setVisibility(View.INVISIBLE);
                            }

                            FavouriteAdapter adapter = new FavouriteAdapter(context);
                            adapter.itemCallback = new ItemSelectListener() {
                                @Override
                                public void onItemSelected(Object obj) {
                                    Favourite favourite = (Favourite) obj;

                                    Bundle bundle = new Bundle();
                                    bundle.putString("item_name", "Favourite_Menu_Order");
                                    // TextUtils.isEmpty treats null and "" alike. A favourite
                                    // whose delivery product id is "" or null is logged with its
                                    // promotion product id instead.
                                    String itemId = !TextUtils.isEmpty(favourite.getMcDeliveryProductId()) ? favourite.getMcDeliveryProductId() : favourite.getMc_delivery_promotion_product_id();
                                    bundle.putString("item_id", itemId);
                                    ShopUtils.logAnalyticsEvent("FavouriteMenuOrder_Click", bundle);

                                    // The indicator is shown again for the address request, and
                                    // this callback does not hide it itself.
                                    showLoading();
                                    ApiManager.getInstance(context)
                                            .getAddressList(new WishlistFavouriteResponseHandler(WishlistFragment.this, favourite));
                                }
                            };

                            rvWishlist.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                            // The items are assigned before setAdapter, so the first layout pass
                            // already sees the full list.
                            adapter.items = list;
                            rvWishlist.setAdapter(adapter);
                        } else {
                            hideLoading();
                            ShopUtils.showErrorDialog(getActivity(), resp.getMessage());
                        }
                    }
                });
    }
}
