/*
 * Custom toolbar view configured from XML attributes. The constructor reads them, inflates
 * toolbar_layout into itself and binds the child views. It then shows only the parts whose
 * attributes are present: title, logo, left or right icon, and left or right text. Colours are
 * applied in all cases. Icons given in XML get click listeners built from this toolbar. Icons set
 * later through setLeftIconDrawable or setRightIconDrawable forward clicks to leftIconListener or
 * rightIconListener, which are read at click time, so the drawable and listener setters can be
 * called in either order. The remaining setters each change a single child view.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.app.mcdelivery.R;

import app.core.AttrIds;
import app.listener.CloseListener;
import app.util.FontCache;
import app.ui.common.ToolbarCloseClickListener;
import app.ui.common.ToolbarMenuClickListener;
import app.ui.common.ToolbarNavigationListener;

public class AppToolbar extends RelativeLayout {
    @BindView(R.id.tv_toolbar)
    public TextView tvToolbar;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.btn_left)
    public RelativeLayout btnLeft;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.btn_right)
    public RelativeLayout btnRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tb_toolbar)
    public RelativeLayout tbToolbar;
    @BindView(R.id.btn_string_right)
    public RelativeLayout btnStringRight;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.btn_string_left)
    public RelativeLayout btnStringLeft;
    @BindView(R.id.tv_left)
    public TextView tvLeft;

    /**
     * Read only when a button set up by setLeftIconDrawable or setRightIconDrawable is clicked. A
     * null listener makes the click do nothing.
     */
    public CloseListener leftIconListener;
    public CloseListener rightIconListener;

    public CloseListener rightTitleListener;

    public String title;
    public boolean showIcon;
    /**
     * Hold only the drawables from XML. setLeftIconDrawable and setRightIconDrawable take resource
     * ids and do not update these, so the getters keep returning the XML values.
     */
    public Drawable leftIcon;
    public Drawable rightIcon;
    public String leftText;
    public String rightText;

    /**
     * ARGB colour ints. When the attribute is absent they default to red for the background and
     * white100 for the texts.
     */
    public int toolbarColor;
    public int titleColor;
    public int leftTextColor;
    public int rightTextColor;

    public Context context;

    public AppToolbar(Context context, AttributeSet attrs) {
        // defStyleAttr 0, so no theme style attribute supplies defaults.
        super(context, attrs, 0);
        this.context = context;

        // Indices follow AttrIds.cardAttrs: 0 leftIcon, 1 leftText, 2 leftTextColor, 3 rightIcon,
        // 4 rightText, 5 rightTextColor, 6 showIcon, 7 titleColor, 8 toolbarColor, 9 title.
        TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.cardAttrs);
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            title = a.getString(9);
            showIcon = a.getBoolean(6, false);
            leftIcon = a.getDrawable(0);
            rightIcon = a.getDrawable(3);
            toolbarColor = a.getInteger(8, context.getColor(R.color.red));
            leftText = a.getString(1);
            rightText = a.getString(4);
            titleColor = a.getInteger(7, context.getColor(R.color.white100));
            leftTextColor = a.getInteger(2, context.getColor(R.color.white100));
            rightTextColor = a.getInteger(5, context.getColor(R.color.white100));
        } finally {
            a.recycle();
        }

        // Attaches the layout's children directly to this view. This must run before
        // ButterKnife.bind, which looks them up.
        LayoutInflater.from(getContext()).inflate(R.layout.toolbar_layout, this);

        ButterKnife.bind(this, this);

        // Without a title, tvToolbar keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(title))
            setTitle(title);

        // Only ever shows the logo. When showIcon is false the layout's own visibility stays.
        if (showIcon) {
            ivIcon.setVisibility(View.VISIBLE);
        }

        if (leftIcon != null) {
            btnLeft.setVisibility(View.VISIBLE);
            ivLeft.setImageDrawable(leftIcon);
            btnLeft.setOnClickListener(new ToolbarNavigationListener(this));
        }

        if (rightIcon != null) {
            btnRight.setVisibility(View.VISIBLE);
            ivRight.setImageDrawable(rightIcon);
            btnRight.setOnClickListener(new ToolbarMenuClickListener(this));
        }

        // The click listener goes on tvRight itself, not on the btnStringRight container, so only
        // the text is tappable.
        if (!TextUtils.isEmpty(rightText)) {
            btnStringRight.setVisibility(View.VISIBLE);
            tvRight.setText(rightText);
            tvRight.setOnClickListener(new ToolbarCloseClickListener(this));
        }

        // Left text is display-only; no click listener is attached.
        if (!TextUtils.isEmpty(leftText)) {
            btnStringLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(leftText);
        }

        // Runs in every case, so a toolbar with no colour attributes still gets red and white.
        tbToolbar.setBackgroundColor(toolbarColor);
        tvToolbar.setTextColor(titleColor);
        tvLeft.setTextColor(leftTextColor);
        tvRight.setTextColor(rightTextColor);
    }

    /**
     * Only tvLeft changes. REGULAR, and any value matching no branch such as null, both load the
     * regular font.
     */
    public void setLeftTitleTypeFace(TypefaceStyle type) {
        Typeface typeface;
        if (type == TypefaceStyle.BOLD) {
            typeface = FontCache.loadKanitBold(context);
        } else if (type == TypefaceStyle.EXTRA_BOLD) {
            typeface = FontCache.loadKanitExtraBold(context);
        } else if (type == TypefaceStyle.SEMI_BOLD) {
            typeface = FontCache.loadKanitSemiBold(context);
        } else if (type == TypefaceStyle.LIGHT) {
            typeface = FontCache.loadKanitLight(context);
        } else {
            typeface = FontCache.loadKanitRegular(context);
        }

        tvLeft.setTypeface(typeface);
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public Drawable getLeftIconDrawable() {
        return leftIcon;
    }

    public Drawable getRightIconDrawable() {
        return rightIcon;
    }

    public enum TypefaceStyle {
        BOLD, EXTRA_BOLD, SEMI_BOLD, LIGHT, REGULAR
    }

    /**
     * Replaces any listener the constructor installed. The resource id is stored as ivLeft's tag
     * so callers can read back, through getIvLeft, which icon is shown.
     */
    public void setLeftIconDrawable(int drawable) {
        btnLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(drawable);
        ivLeft.setTag(drawable);
        btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftIconListener != null) {
                    leftIconListener.onClose();
                }
            }
        });
    }

    public void setLeftIconListener(CloseListener leftIconListener) {
        this.leftIconListener = leftIconListener;
    }

    /**
     * Like the left variant, but no tag is set on ivRight.
     */
    public void setRightIconDrawable(int drawable) {
        btnRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(drawable);
        btnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightIconListener != null) {
                    rightIconListener.onClose();
                }
            }
        });
    }

    /**
     * Acts on the whole button container, so View.GONE also removes its click area.
     */
    public void setRightIconVisibility(int visibility) {
        btnRight.setVisibility(visibility);
    }

    public void setRightIconListener(CloseListener rightIconListener) {
        this.rightIconListener = rightIconListener;
    }

    /**
     * Changes the text only. If no left text came from XML, btnStringLeft stays in its layout
     * state, and this text may not appear.
     */
    public void setLeftTitle(String leftTitle) {
        tvLeft.setText(leftTitle);
    }
    /**
     * Acts on tvLeft, not on its container btnStringLeft, which the constructor shows only when
     * left text comes from XML.
     */
    public void setLeftTitleVisibility(int leftTitleVisibility) {
        tvLeft.setVisibility(leftTitleVisibility);
    }

    public void setLeftTitleColor(int color) {
        tvLeft.setTextColor(color);
    }

    public void setRightTitle(String rightTitle) {
        tvRight.setText(rightTitle);
    }

    public void setRightTitleVisibility(int rightTitleVisibility) {
        tvRight.setVisibility(rightTitleVisibility);
    }

    public void setRightTitleListener(CloseListener rightTitleListener) {
        this.rightTitleListener = rightTitleListener;
    }

    public void setRightTitleColor(int color) {
        tvRight.setTextColor(color);
    }

    /**
     * Also makes the title visible, because the constructor leaves it at the layout default when
     * no title attribute is given.
     */
    public void setTitle(String title) {
        tvToolbar.setVisibility(View.VISIBLE);
        tvToolbar.setText(title);
    }

    /**
     * The toolbarColor field keeps the value read from XML.
     */
    public void setToolbarColor(int color) {
        tbToolbar.setBackgroundColor(color);
    }
}
