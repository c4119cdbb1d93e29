/*
 * Shows the details of one privilege or promotion and lets the user redeem it. The caller sets
 * `privilege`, and optionally `mcPoints`, before the views are built. `initViews` fills in the
 * title, an image sized to the screen, the description with its formatted expiry date and the
 * terms. It also sets whether the redeem bar and button are shown. Only a `Privilege` instance
 * gets its point cost shown and can be redeemed. Its button is disabled when a signed-in member
 * has too few points, or when a signed-out user views a privilege that costs points. Confirming
 * the redeem dialog logs an analytics event and calls the redeem API. A valid reply slides up a
 * success screen that carries the reply data.
 */
package co.ralnotra.th.ui.privilege;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.IPrivilege;
import co.ralnotra.th.item.Privilege;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.PrivilegeRedeemResponse;
import co.ralnotra.th.ui.dialog.PrivilegeRedeemSuccessFragment;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.listener.RetryListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.util.AppSession;
import app.util.ScreenUtils;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PrivilegeDetailFragment extends BaseFragment {

    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.iv_privilege)
    public ImageView ivPrivilege;
    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;
    @BindView(R.id.tv_detail)
    public CustomTextView tvDetail;
    @BindView(R.id.tv_condition)
    public CustomTextView tvCondition;
    @BindView(R.id.btn_redeem)
    public GeneralButton btnRedeem;


    @BindView(R.id.tv_mcpoints)
    public CustomTextView tvMcpoints;
    @BindView(R.id.ll_redeem)
    public LinearLayout llRedeem;
    public Context context;
    /**
     * Must be non-null, because `initViews` calls `getTitle` on it before the later null check.
     */
    public IPrivilege privilege;
    /**
     * The member's point balance, supplied by the list screen. It stays 0 if nobody sets it.
     */
    public int mcPoints;
    /**
     * Set only when `privilege` is a `Privilege`. While it is null, the redeem tap does nothing.
     */
    public Privilege selectedPrivilege;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privilege_detail;
    }

    @Override
    public void initViews() {
        context= getContext();
        String title = privilege.getTitle();
        // Shortens only the toolbar title. A 40-character title becomes its first 30 characters
        // plus "...", 33 in all, while `tvTitle` still gets the full text.
        if(title.length() > 30)
            title = title.substring(0, 30) +"...";
        tvTitle.setText(privilege.getTitle());
        appToolbar.setTitle(title);
        if (privilege instanceof Privilege) {
            selectedPrivilege = (Privilege) privilege;
            // The screen name is built by substituting the id into the literal. For example, id 42
            // gives Privilege_Detail_42.
            ShopUtils.setCurrentScreen(getActivity(), "Privilege_Detail_%s".replace("%s", selectedPrivilege.getId()));
            tvMcpoints.setText("" + selectedPrivilege.getRequired_mc_point());
            if (AppSession.loggedIn) {
                // The comparison is strict, so 100 points against a cost of 150 disables the
                // button, while exactly 150 leaves it enabled.
                if (mcPoints < selectedPrivilege.getRequired_mc_point()) {
                    // `setEnabled(false)` blocks taps, and the two colours that follow give the
                    // button its disabled look.
                    btnRedeem.setEnabled(false);
                    btnRedeem.setBackgroundColor(Color.parseColor("#B00116"));
                    btnRedeem.setTextColor(Color.parseColor("#BF515D"));
                }
            } else { //not login
                // A signed-out user can only use a privilege that costs zero points.
                if (selectedPrivilege.getRequired_mc_point() != 0) {
                    btnRedeem.setEnabled(false);
                    btnRedeem.setBackgroundColor(Color.parseColor("#B00116"));
                    btnRedeem.setTextColor(Color.parseColor("#BF515D"));
                }
            }
        }

        if (privilege != null) {
            final double imageRatio = 0.6666666666666666;
            final int padding = ScreenUtils.dpToPx(32);
            final int imageWidth = ScreenUtils.screenWidth - padding;
            // Height is two thirds of the screen width minus 32dp. For example, a 1080px screen at
            // density 3 loses 96px, which gives a width of 984 and a height of 656.
            ivPrivilege.getLayoutParams().height = (int) (imageWidth * imageRatio);
            // Glide loads the featured image asynchronously into the already sized view.
            Glide.with(context)
                    .load(privilege.getFeatured_image())
                    .into(ivPrivilege);
        }
        String dateDisplay = "";
        try {
            Locale deviceLocale = ShopUtils.loadLocale(context);
            // The expiry string must have a numeric offset such as +0700 to parse. The input
            // format uses the default locale, while the output uses the locale from `ShopUtils`,
            // so month names follow the app's language.
            SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            SimpleDateFormat sdfOutput = new SimpleDateFormat("dd MMMM yyyy", deviceLocale);
            dateDisplay = sdfOutput.format(sdfInput.parse(privilege.getExpires_at()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvDetail.setText(privilege.getDescription() + "\n\n" + getString(R.string.valid_before) + dateDisplay);
        tvCondition.setText(privilege.getTerms_and_conditions());


        // `show_bar` decides whether the whole redeem bar, including the points, is shown.
        if (privilege.isShow_bar()) {
            llRedeem.setVisibility(View.VISIBLE);
        } else {
            llRedeem.setVisibility(View.GONE);

        }

        if (privilege.getIs_available()) {
            btnRedeem.setVisibility(View.VISIBLE);
        } else {
            // `INVISIBLE` keeps the button's space in the layout, unlike `GONE`.
            btnRedeem.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.btn_redeem)
    public void onViewClicked() {
        if (selectedPrivilege != null) {
            // The message is formatted with the title and the point cost. The "no thanks" listener
            // is empty, so that choice only closes the dialog.
            ShopUtils.showTwoButtonDialog(this.getActivity(),
                    String.format(getString(R.string.redeem_popup_message), selectedPrivilege.getTitle(),
                            selectedPrivilege.getRequired_mc_point()),
                    getString(R.string.btn_no_thanks), new RetryListener() {
                        @Override
                        public void onRetry() {
                            //This method does nothing
                        }
                    },
                    getString(R.string.btn_yes), new RetryListener() {
                        @Override
                        public void onRetry() {
                            // The analytics event is logged before the request, so it records the
                            // confirmation whether or not the redeem succeeds.
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", "Privilege_Redeem");
                            bundle.putString("item_id", selectedPrivilege.getId());
                            ShopUtils.logAnalyticsEvent("PrivilegeRedeem_Click", bundle);
                            showLoading();
                            ApiManager.getInstance(getContext()).redeemPrivilege(selectedPrivilege.getId(), new ApiListener() {

                                @Override
                                public void response(BaseResponse result, String code) {
                                    // The loading indicator is hidden on every reply, valid or
                                    // not.
                                    hideLoading();
                                    // The `getActivity` check skips navigation if the fragment was
                                    // detached while the request was in flight.
                                    if (result.isValid() && getActivity() != null) {
                                        PrivilegeRedeemSuccessFragment fragment = new PrivilegeRedeemSuccessFragment();
                                        // The reply data is cast to `PrivilegeRedeemResponse` and
                                        // handed to the success screen before it is shown.
                                        fragment.privilegeResponse = (PrivilegeRedeemResponse) result.getResult().getData();
                                        ((MainActivity) getActivity()).replaceFragmentSlideUp(fragment);
                                    }
                                }

                                @Override
                                public void showMsg(String msg) {
                                }
                            });
                        }
                    });
        }
    }
}
