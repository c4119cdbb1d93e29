/*
 * Full-screen dimmed dialog that shows a message with an optional title, left and right buttons,
 * an error line and an image. Callers fill the public text, flag and listener fields before
 * showing it. onCreateView reads them once: it hides every part whose text is empty and wires the
 * left and right buttons to CloseClickListener and OkClickListener. Those handlers call
 * leftListener or rightListener when set and then dismiss. Every dismissal, by button or
 * otherwise, reaches dismissListener through onDismiss.
 */
package app.ui.fragment.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.listener.DismissListener;
import app.listener.RetryListener;

public class MessageDialog extends DialogFragment {
    public static final int DEFAULT_FLAG;

    /**
     * Optional; the left button calls it before closing the dialog.
     */
    public RetryListener leftListener;
    /**
     * Optional; the right button calls it before closing the dialog.
     */
    public RetryListener rightListener;
    /**
     * Optional; notified after any dismissal, whatever caused it.
     */
    public DismissListener dismissListener;
    public String errorText;
    public boolean cancelable;
    public GeneralButton bottomButton;
    public LinearLayout errorLayout;
    /**
     * When false, the image view is hidden; the constructor starts it at false.
     */
    public boolean showImage;
    public String leftButtonText;
    public String rightButtonText;

    public String tag = getClass().getSimpleName();
    public View baseLayout;
    public RelativeLayout threeButtonLayout;
    public GeneralButton leftButton;
    public GeneralButton rightButton;
    public GeneralButton topButton;
    public GeneralButton middleButton;
    public TextView titleView;
    public int screenWidth;
    public TextView messageView;
    public String message;
    public TextView errorView;
    public String title;
    public ImageView imageView;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams winParams = getDialog().getWindow().getAttributes();
        winParams.dimAmount = 0.7f;
        winParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        winParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        winParams.gravity = 7;
        getDialog().getWindow().setAttributes(winParams);
        getDialog().getWindow().setLayout(-1, -1);
        getDialog().getWindow().addFlags(2);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(1);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        float buttonPadding = getActivity().getResources().getDimension(R.dimen.button_padding_global_lr);
        // The message panel below is stretched to this width.
        this.screenWidth = width;
        // Inflated without a parent, so the returned view becomes the dialog content without being
        // attached here.
        View root = inflator.inflate(R.layout.dialog_message, null);
        root.findViewById(R.id.cv_bg);
        this.titleView = root.findViewById(R.id.tv_title);
        this.messageView = root.findViewById(R.id.tv_msg);
        this.leftButton = root.findViewById(R.id.btn_left);
        this.rightButton = root.findViewById(R.id.btn_right);
        this.baseLayout = root.findViewById(R.id.rl_base);
        this.threeButtonLayout = root.findViewById(R.id.rl_three_buttons);
        this.topButton = root.findViewById(R.id.btn_top);
        this.middleButton = root.findViewById(R.id.btn_middle);
        this.bottomButton = root.findViewById(R.id.btn_bottom);
        this.errorLayout = root.findViewById(R.id.ll_promo_code_error);
        this.errorView = root.findViewById(R.id.tv_error_coupon);
        this.imageView = root.findViewById(R.id.iv_image);
        this.baseLayout.getLayoutParams().width = this.screenWidth;
        Log.i(this.tag, "msg dialog title" + this.title);
        Log.i(this.tag, "msg dialog msg" + this.message);
        Log.i(this.tag, "msg dialog btn_left:" + this.leftButtonText);
        Log.i(this.tag, "msg dialog btn_right:" + this.rightButtonText);
        Log.i(this.tag, "msg dialog btn_top:" + null);
        Log.i(this.tag, "msg dialog btn_middle:" + null);
        Log.i(this.tag, "msg dialog btn_bottom:" + null);
        getDialog().setCanceledOnTouchOutside(!this.cancelable);
        // With no title, the title view is hidden and a non-empty message is shown at the
        // extra-large text size to fill its place. For example, a title of null and a message of
        // "Saved" give one large line with no heading.
        if (TextUtils.isEmpty(this.title)) {
            this.titleView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(this.message)) {
                this.messageView.setText(this.message);
                this.messageView.setTextSize(0, getResources().getDimension(R.dimen.text_size_xlarge));
            } else {
                this.messageView.setText("");
            }
        }
        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }
        // This runs whether or not there is a title, so the message view is hidden whenever the
        // message is empty.
        if (!TextUtils.isEmpty(this.message)) {
            this.messageView.setText(this.message);
        } else {
            this.messageView.setVisibility(View.GONE);
            this.messageView.setText("");
        }
        // A button appears only when its text is non-empty; otherwise it is hidden and gets no
        // click handler.
        if (!TextUtils.isEmpty(this.leftButtonText)) {
            this.leftButton.setText(this.leftButtonText);
            this.leftButton.setOnClickListener(new CloseClickListener(this));
        } else {
            this.leftButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.rightButtonText)) {
            this.rightButton.setText(this.rightButtonText);
            this.rightButton.setOnClickListener(new OkClickListener(this));
        } else {
            this.rightButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(null)) {
            this.topButton.setText(null);
            this.topButton.setOnClickListener(new TopButtonClickListener(this));
        } else {
            this.threeButtonLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(null)) {
            this.middleButton.setText(null);
            this.middleButton.setOnClickListener(new MiddleButtonClickListener(this));
        } else {
            this.middleButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(null)) {
            this.bottomButton.setText(null);
            this.bottomButton.setOnClickListener(new BottomButtonClickListener(this));
        } else {
            this.bottomButton.setVisibility(View.GONE);
        }
        // The whole error block is hidden unless errorText is set, so callers only need to set the
        // text to show it.
        if (!TextUtils.isEmpty(this.errorText)) {
            this.errorView.setText(this.errorText);
        } else {
            this.errorLayout.setVisibility(View.GONE);
        }
        if (!this.showImage) {
            this.imageView.setVisibility(View.GONE);
        }
        return root;
    }


    public MessageDialog() {
        this.showImage = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called after the framework handles the dismissal, so the listener sees the dialog
        // already closed.
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }
}
