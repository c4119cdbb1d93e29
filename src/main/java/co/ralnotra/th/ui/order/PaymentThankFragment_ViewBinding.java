/*
 * Binds the eight PaymentThankFragment views to its fields and wires btn_my_wallet, iv_close and
 * btn_detail to onViewClicked, which are the three ids that handler switches on. Each lookup
 * throws, quoting the field description, if the id is missing from source. Each cast fails if the
 * layout's widget type differs from the field's.
 */
package co.ralnotra.th.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class PaymentThankFragment_ViewBinding implements Unbinder {

    public PaymentThankFragment_ViewBinding(final PaymentThankFragment target, View source) {
        // Each clickable view is kept in a local, so the same instance receives both the field
        // assignment and the debounced listener.
        View view = Utils.findRequiredView(source, R.id.btn_my_wallet, "field 'btnMyWallet' and method 'onViewClicked'");
        target.btnMyWallet = Utils.castView(view, R.id.btn_my_wallet, "field 'btnMyWallet'", GeneralButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwarding v lets onViewClicked branch on its id. The debouncing listener drops
                // a rapid second tap, which keeps one double tap on detail from starting two order
                // history requests.
                target.onViewClicked(v);
            }
        });
        target.tvGift = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift, "field 'tvGift'"), R.id.tv_gift, "field 'tvGift'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrderStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'", CustomTextView.class);
        target.tvOrderDeliveryTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_delivery_time, "field 'tvOrderDeliveryTime'"), R.id.tv_order_delivery_time, "field 'tvOrderDeliveryTime'", CustomTextView.class);
        target.tvOrderDeliveryAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_delivery_address, "field 'tvOrderDeliveryAddress'"), R.id.tv_order_delivery_address, "field 'tvOrderDeliveryAddress'", CustomTextView.class);
        target.tvOrderNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onViewClicked'");
        target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", GeneralButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nothing is released: the fields and click listeners stay set on target.
     */
    @Override
    public void unbind() {
    }
}
