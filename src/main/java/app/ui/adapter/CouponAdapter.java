/*
 * Lists coupons as ticket-shaped rows with a title, description, image, expiry date and a check
 * icon. The coupon already chosen for payment comes from a PaymentViewModel scoped to
 * MainActivity, so this adapter's context must be that activity. Each row's tap goes to a
 * CouponClickListener, which flips the adapter-wide selected flag and reports through callback.
 * Setting hideCheck collapses the check icon.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.DensityUtils;
import app.util.ScreenUtils;
import app.viewmodel.PaymentViewModel;

import androidx.lifecycle.ViewModelProvider;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.net.result.NewCouponResponse;

import com.mobile.app.mcdelivery.R;
import com.vipulasri.ticketview.TicketView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import com.bumptech.glide.Glide;

public class CouponAdapter extends BaseRecyclerAdapter{

    /**
     * Shared by all rows and by CouponClickListener; bindItem sets it to true when the view
     * model's coupon matches a row and never sets it back to false.
     */
    public boolean selected = false;
    public CouponAdapter(Context context,ItemSelectListener<NewCouponResponse.Coupon> callback) {
        // No base item click listener is passed; row clicks are attached per bind instead.
        super(context, null);
        this.callback = callback;
    }

    public Boolean hideCheck = false;

    @Override
    public void bindItem(Object data, int position, BaseViewHolder holder) {
        NewCouponResponse.Coupon coupon = (NewCouponResponse.Coupon)data;
        TextView tvTitle = ((TextView)holder.findView(R.id.tv_title));
        tvTitle.setText(coupon.getDescription().getTitle());

        ImageView ivSelect = ((ImageView)holder.findView(R.id.iv_select));

        // Enabled coupons start unchecked and disabled ones show a grey box; the view-model match
        // further down can replace this with the check icon.
        ivSelect.setImageResource(coupon.getIs_enable() ? R.drawable.ic_uncheck : R.drawable.bg_grey95_rect);

        // Clears the image and shrinks the view to 0x0 so the icon takes no space; this replaces
        // the view's layout params with LinearLayout ones.
        if(hideCheck){
            ivSelect.setImageResource(0);
            ivSelect.setImageDrawable(null);
            ivSelect.destroyDrawingCache();
            ivSelect.setMaxWidth(0);
            ivSelect.setMinimumWidth(0);
            ivSelect.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }

        // mark the coupon already chosen for payment
        MainActivity mainActivity = (MainActivity) context;
        // The cast throws ClassCastException if the context is not MainActivity; ViewModelProvider
        // hands back the activity's single PaymentViewModel, so a coupon chosen elsewhere on that
        // activity is visible here.
        PaymentViewModel paymentViewModel = new ViewModelProvider(mainActivity).get(PaymentViewModel.class);
        // Coupons are matched by object id; with hideCheck set the check image is still assigned,
        // but the view is already 0x0.
        if(paymentViewModel.coupon.getValue() != null
                && paymentViewModel.coupon.getValue().getObject_id().equals(coupon.getObject_id())){
            selected = true;
            ivSelect.setImageResource(R.drawable.ic_check);
        }
        // The listener receives the row's check icon so it can redraw it on each tap.
        lastItemView.setOnClickListener(new CouponClickListener(this, coupon,ivSelect));

        ImageView ivCoupon =(ImageView)holder.findView(R.id.iv_coupon);
        TextView tvDescription =(TextView)holder.findView(R.id.tv_description);
        TextView tvExpireDate =(TextView)holder.findView(R.id.tv_expire_date);
        TicketView ticketView = (TicketView)holder.findView(R.id.ticket_view);

        // Example: with screenWidth 1080 and 12dp at 36px, width is 1080 - 72 = 1008; 1008 * 0.43
        // = 433.44 truncates to 433, and with a ratioSmall of 1.0 the image is 433px tall and the
        // ticket 458px (433 * 1.06 = 458.98, truncated).
        int width = (ScreenUtils.screenWidth - (ScreenUtils.dpToPx(12) * 2));

        int height =(int)((int)(width * 0.43) * DensityUtils.ratioSmall);
        ivCoupon.getLayoutParams().height = height;

        ticketView.getLayoutParams().height = (int)(height * 1.06);

        Glide.with(context)
                .load(coupon.getFeatured_image())
                .into(ivCoupon);
        tvDescription.setText(coupon.getDescription().getDescription());
        Locale locale = Locale.ENGLISH;
        // The expiry string must match the full timestamp pattern or LocalDate.parse throws
        // DateTimeParseException; only the date part is kept, and ENGLISH locale keeps ASCII
        // digits whatever the device language.
        String expireDate = DateTimeFormatter.ofPattern("yyyy/MM/dd", locale)
                .format(LocalDate.parse(coupon.getExpires_at(), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)));
        // The string resource needs exactly one %s placeholder for the formatted date.
        tvExpireDate.setText(String.format(context.getString(R.string.profile_my_wallet_expires_at),expireDate));

    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        return ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_payment_coupon, parent, false);
    }


    /**
     * Set by the constructor; CouponClickListener calls it on tap, and when hideCheck is set it
     * does so without a null check.
     */
    public ItemSelectListener<NewCouponResponse.Coupon> callback;
}
