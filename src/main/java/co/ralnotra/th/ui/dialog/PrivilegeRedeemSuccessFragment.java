/*
 * Fills a screen showing a redeemed privilege. The member's name comes from the stored profile,
 * the points owned from the response's member info, and the image, title, required points and
 * description from the response's privilege. The caller sets privilegeResponse before initViews
 * runs. The close icon leaves the screen through the activity's back handling.
 */
package co.ralnotra.th.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.net.result.PrivilegeRedeemResponse;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.TicketImageView;

import com.bumptech.glide.Glide;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.ui.BaseFragment;
import app.util.AppSession;

/**
 * Redemption information fragment
 */

public class PrivilegeRedeemSuccessFragment extends BaseFragment {
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;
    @BindView(R.id.tv_mcpoints)
    public CustomTextView tvMcpoints;
    @BindView(R.id.iv_profile_pic)
    public ImageView ivProfilePic;
    @BindView(R.id.tv_name)
    public CustomTextView tvName;
    @BindView(R.id.tv_mcpoints_owned)
    public CustomTextView tvMcpointsOwned;
    @BindView(R.id.tv_condition)
    public CustomTextView tvCondition;
    @BindView(R.id.iv_privilege)
    public TicketImageView ivPrivilege;

    public Context context;
    /**
     * Read only in initViews, so it must be assigned before the views are initialised.
     */
    public PrivilegeRedeemResponse privilegeResponse;
    private String TAG = PrivilegeRedeemSuccessFragment.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privilege_redeem_success;
    }

    /**
     * Fills the screen from privilegeResponse; without one (a screen the system recreated) only
     * the member's name is shown.
     */
    @Override
    public void initViews() {
        // Records this screen's name through ShopUtils before any view is filled.
        ShopUtils.setCurrentScreen(getActivity(), "Privilege_Redeem_Success");

        context = getContext();

        tvName.setText(ShopUtils.loadProfile(context).getFullName());


        if (privilegeResponse !=null){

            // The points owned come from the response's member info, not from the stored profile
            // that supplies the name.
            tvMcpointsOwned.setText(String.valueOf(privilegeResponse.getMemberInfo().getMc_point()));
            tvMcpoints.setTextColor(getResources().getColor(R.color.yellow));


                Glide.with(context)
                        .load(privilegeResponse.getPrivilege().getFeatured_image())

                        .into(ivPrivilege);

            tvTitle.setText(privilegeResponse.getPrivilege().getTitle());
            // The required and stored points are compared only when the user is logged in and the
            // stored value is non-empty, because Integer.valueOf throws on empty text. The stored
            // value must be numeric. The test is strict: 100 required against 150 stored passes,
            // but 150 against 150 does not.
            if (AppSession.loggedIn){

                String mcPoints = ShopUtils.loadProfile(context).getMcPoints();
                if (!TextUtils.isEmpty(mcPoints)){
                    if (privilegeResponse.getPrivilege().getRequired_mc_point()< Integer.valueOf(mcPoints)){
                        tvMcpoints.setTextColor(context.getResources().getColor(R.color.yellow));
                    }
                }

            }


            // Concatenating with an empty string turns the int into text; passing the int directly
            // to setText would be read as a string resource id.
            tvMcpoints.setText("" + privilegeResponse.getPrivilege().getRequired_mc_point());

            tvCondition.setText(privilegeResponse.getPrivilege().getDescription());
        }
    }

    @OnClick
    public void onViewClicked() {
        getActivity().onBackPressed();
    }
}
