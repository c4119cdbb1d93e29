/*
 * Shows a promotional poster as a dialog with a detail button and a close icon. The poster URL and
 * item id come from the fragment arguments each time the dialog resumes. Glide loads the image
 * once the crop frame has been laid out, and a request listener sizes the image view to the
 * frame's width. The detail button checks three static flags in a fixed order before handing the
 * item id to the order fragment's static fields and opening a deep link through the callback.
 */
package co.ralnotra.th.ui.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import co.ralnotra.th.ui.order.McDeliveryOrderFragment;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.home.callbacks.RecommendationListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class RecommendationDialog extends DialogFragment {

    @BindView(R.id.cv_bg_recommendation)
    public CardView cvRecommendation;

    @BindView(R.id.rl_base_recommendation)
    public RelativeLayout rlBase;

    @BindView(R.id.crop_content)
    public FrameLayout cropContent;

    @BindView(R.id.iv_close)
    public ImageView ivClose;

    @BindView(R.id.iv_recommendation)
    public ImageView iv_recommendation;

    @BindView(R.id.btn_detail)
    public GeneralButton btnDetail;



    /**
     * When set, this must be a RecommendationListener, because the detail button casts it to that
     * type to reach its fragment. The Callback interface itself declares nothing.
     */
    public Callback callback;

    /**
     * This flag and the two static flags below are shared by every instance and outlive the
     * dialog. They are assigned outside this class and read only on a detail tap.
     */
    public static  boolean	isServiceAvailable = false;

    public static  boolean	isItemAvailable = false;

    /**
     * Both start empty but are overwritten from the arguments in onResume. Bundle.getString
     * returns null for a missing key, and a null image URL then selects the default drawable.
     */
    public String posterItemId="";
    public String posterImgUrl="";
    public static boolean isAddressSet = false;

    public interface Callback {
    }

    public RecommendationDialog() { }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_recommendation, null);
        // Binding fills the fields and click handlers that onResume and onViewClicked rely on.
        ButterKnife.bind(this, rootView);

        ShopUtils.styleDialog(getDialog());
        ShopUtils.setCurrentScreen(getActivity(),"Promotional_Popup");


        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick({R.id.btn_detail, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_detail:

                String itemId = "";
                // The dialog is dismissed first whatever the outcome, so after a failed check only
                // the error dialog remains.
                getDialog().dismiss();

                // The checks run address, then service, then item, and only the first failing one
                // shows its message. For example, with an address set but no service, the
                // delivery-service error appears and the item flag is never read.
                if(isAddressSet)
                {
                    if	(isServiceAvailable)
                    {
                        if	(isItemAvailable)
                        {
                            itemId = posterItemId;
                            // The item id goes to the order fragment through its static fields,
                            // with pendingFoodOpen raised at the same time.
                            McDeliveryOrderFragment.selectedFoodId = itemId;
                            McDeliveryOrderFragment.pendingFoodOpen = true;
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", "Food_Product");
                            bundle.putString("item_id", itemId);
                            ShopUtils.logAnalyticsEvent("Promotionalpopup_Click", bundle);

                            ShopUtils.logCampaignDetails("Promotional_popup", posterItemId);
                            // The deep link is opened with two empty strings. Without a callback,
                            // both analytics calls still run but no deep link is opened.
                            if	(callback != null)
                                ((RecommendationListener)callback).fragment.openDeepLink("","");
                        }
                        else
                            ShopUtils.showErrorDialog(getActivity(), getString(R.string.error_message_item_not_available));
                    }
                    else
                        ShopUtils.showErrorDialog(getActivity(), getString(R.string.error_message_delivery_service));
                }
                else
                    ShopUtils.showErrorDialog(getActivity(), getString(R.string.error_message_delivery_address));


                break;
            case R.id.iv_close:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        // Read on every resume, so the poster is requested again each time the dialog comes back.
        // getArguments must return a bundle here.
        posterImgUrl = bundle.getString("posterImgUrl");
        posterItemId = bundle.getString("posterItemId");

        // Waiting for layout gives the crop frame a real width by the time the image arrives. The
        // listener removes itself on its first call, so the image is requested once per resume.
        cropContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // When there is no URL, the bundled default drawable is loaded instead, passed as
                // an Integer so Glide treats it as a resource id.
                RequestBuilder<Drawable> load = posterImgUrl==null? Glide.with(getActivity())
                        .load(Integer.valueOf(R.drawable.recommendation_default_image)):Glide.with(getActivity())
                        .load(posterImgUrl);
                load.listener(requestListener)
                        .into(iv_recommendation);
            }
        });
    }

    public RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

            // Returning false leaves failure handling to Glide itself.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

            // Sizes the image view to the frame's width while keeping the image's aspect ratio. An
            // 800 by 1600 image in a 600 px frame has a ratio of 0.5, giving a height of 1200. On
            // a screen 1000 px tall, the view is then shifted by (1000 - 1200) / 2 = -100 px,
            // keeping its middle on screen.
            int lengthScreen = iv_recommendation.getResources().getDisplayMetrics().heightPixels;
            float imgRatio = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
            int screenWidth = cropContent.getWidth();
            int calculatedImgHeight = (int) (screenWidth / imgRatio);
            ViewGroup.LayoutParams layoutParams = iv_recommendation.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = calculatedImgHeight;
            if (lengthScreen<calculatedImgHeight){
                int i = (lengthScreen - calculatedImgHeight)/2;
                iv_recommendation.setTranslationY(i);
            }
            // Returning false lets Glide still put the drawable into the image view; this listener
            // only adjusts size and position.
            return false;
        }


    };

}
