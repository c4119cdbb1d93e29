/*
 * Shows an upsell poster and either moves on to payment or first adds the advertised product to
 * the cart. onCreateView inflates, styles, binds and logs the screen. onResume reads the poster
 * URL and item id from the arguments, looks up the product, and loads the image after the
 * container's first layout. glideListener then sizes the image to the container width. Both
 * buttons add a PaymentFragment to MainActivity and dismiss the dialog 20 ms later. Only the
 * detail button builds a one-item order, logs analytics and upserts it into the cart. Arguments
 * must be set before the dialog resumes.
 */
package co.ralnotra.th.ui.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.ui.order.PaymentFragment;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.ui.fragment.dialog.DismissRunnable;
import app.util.ProductOrder;
import app.data.ShopUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.UUID;

public class CheckOutRecommendationDialog extends DialogFragment {

    @BindView(R.id.iv_recommendation)
    public ImageView iv_recommendation;
    @BindView(R.id.crop_content)
    public FrameLayout cropContent;
    @BindView(R.id.rl_base_recommendation)
    public RelativeLayout rlBase;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.btn_detail)
    public GeneralButton btnDetail;
    @BindView(R.id.cv_bg_recommendation)
    public CardView cvRecommendation;

    public static boolean isShowing;
    public ProductList.ProductCategoryItem product;
    /**
     * Rebuilt from scratch on every detail tap, so it never carries choices over from a previous
     * tap.
     */
    public ProductOrder orderRequest;
    /**
     * Replaced in onResume by the posterItemId argument, which is null if that key is absent.
     */
    public String itemId = "";
    /**
     * Replaced in onResume. When it is null, the image falls back to the bundled default drawable.
     */
    public String posterUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_recommendation, container,
                false);
        // Styles the dialog window before binding, while the view is still being created.
        ShopUtils.styleDialog(getDialog());
        ButterKnife.bind(this, root);
        btnDetail.setText(getString(R.string.promotion_poster_add_to_cart));
        ShopUtils.setCurrentScreen(getActivity(), "Upsell_Popup");

        return root;
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                ((MainActivity) getActivity()).addFragment(new PaymentFragment());
                // Handler() posts to the current thread's looper, so the dismiss runs 20 ms after
                // the fragment transaction is requested, not during this click.
                new Handler().postDelayed(new DismissRunnable(this), 20);
                break;
            case R.id.btn_detail:

                // The random UUID title makes each upsell order distinct from any earlier cart
                // entry.
                orderRequest = new ProductOrder();
                orderRequest.title = UUID.randomUUID().toString();
                orderRequest.quantity = 1;

                // If the product lookup found nothing, the cart and analytics are skipped, but the
                // user still goes to payment below.
                if (null != product) {
                    ArrayList<ProductList.ProductCategoryItem> categories =
                            new ArrayList<>();
                    categories.add(product);
                    orderRequest.productCategories = categories;
                    orderRequest.sideItems = new ArrayList<>();
                    orderRequest.beverage = null;
                    orderRequest.fries = null;
                    // The first option becomes the default only when the product has no single
                    // variant and has at least one option. Otherwise productOption keeps the new
                    // order's initial value.
                    if (product.getProduct_single() == null && product.getProduct_options().size() > 0)
                        orderRequest.productOption = product.getProduct_options().get(0);
                    // Option groups and side options are cleared on purpose, so the order holds
                    // only the bare product with quantity 1.
                    orderRequest.optionGroups = null;
                    orderRequest.sideOptionMap = null;
                    // All three analytics calls run before the upsert, and each carries the item
                    // id read in onResume.
                    ShopUtils.logAddToCart(product, orderRequest);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", "Food_Product");
                    bundle.putString("item_id", itemId);
                    ShopUtils.logAnalyticsEvent("Upsellpopup_Click", bundle);
                    ShopUtils.logCampaignDetails("Upselling_popup", this.itemId);
                    // Writes the order into the cart once it is fully built.
                    ShopUtils.upsertCartItem(orderRequest);
                }

                ((MainActivity) getActivity()).addFragment(new PaymentFragment());
                new Handler().postDelayed(new DismissRunnable(this), 20);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // getArguments() is used without a null check, so showing the dialog without arguments
        // fails here.
        Bundle bundle = getArguments();
        posterUrl = bundle.getString("posterImgUrl");

        itemId = bundle.getString("posterItemId");

        // A failed lookup leaves product null, and the detail tap handles that by skipping the
        // cart update.
        product = ShopUtils.productList.findFoodByFoodId(itemId);

        // Waiting for layout means cropContent.getWidth() is non-zero by the time the load
        // completes and the listener sizes the image. The listener removes itself first, so each
        // onResume triggers exactly one load.
        cropContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                (posterUrl == null ? Glide.with(getActivity()).load(R.drawable.recommendation_default_image) : Glide.with(getActivity()).load(posterUrl)).listener(glideListener).into(iv_recommendation);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Each callback returns false, so Glide still sets the drawable or runs its own failure
     * handling.
     */
    public RequestListener<Drawable> glideListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

            Drawable drawable = resource;

            int screenHeight = iv_recommendation.getResources().getDisplayMetrics().heightPixels;

            // Worked example: a container 1000 px wide and an 800×1200 image give an aspect ratio
            // of 0.667 and a height of 1500. On a 1200 px screen the gap is (1200 − 1500) / 2 =
            // −150, so the image is shifted 150 px up.
            float aspectRatio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
            int width = cropContent.getWidth();
            int height = (int) (width / aspectRatio);

            ViewGroup.LayoutParams params = iv_recommendation.getLayoutParams();
            params.width = width;
            params.height = height;
            // Centre an image taller than the screen
            if (screenHeight < height) {
                int gap = (screenHeight - height) / 2;
                iv_recommendation.setTranslationY(gap);
            }
            return false;
        }
    };
}
