/*
 * Drives the profile tab: a header that depends on AppSession.loggedIn and a list of entries that
 * open account screens. initViews only stores the context and shows the bottom navigation.
 * onResume rebuilds the header every time the fragment resumes, from the stored profile when
 * logged in and as a sign-in prompt otherwise. For logged-in users it also shows a loading dialog
 * and requests the profile from the server, passing a ProfileResponseHandler tied to this
 * fragment. onViewClicked relies on the context that initViews sets.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Profile;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.DeliverySettingHeader;

import com.mobile.app.mcdelivery.R;

import app.network.ApiManager;
import app.ui.BaseFragment;
import app.profile.ProfileResponseHandler;
import app.util.AppSession;
import app.data.ShopUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ProfileFragment extends BaseFragment {

    @BindView(R.id.iv_profile_pic_fb)
    public ImageView ivProfilePicFb;
    @BindView(R.id.iv_profile_pic)
    public ImageView ivProfilePic;
    @BindView(R.id.tv_name)
    public CustomTextView tvName;

    @BindView(R.id.btn_information)
    public CardView btnInformation;
    @BindView(R.id.tv_personal_information)
    public CustomTextView tvPersonalInformation;
    @BindView(R.id.tv_credit_card)
    public CustomTextView tvCreditCard;
    @BindView(R.id.tv_my_wallet)
    public CustomTextView tvMyWallet;
    @BindView(R.id.tv_order_history)
    public CustomTextView tvOrderHistory;
    @BindView(R.id.tv_promo_codes)
    public CustomTextView tvPromoCodes;
    @BindView(R.id.tv_macpoints)
    public CustomTextView tvMacpoints;
    @BindView(R.id.tv_mcpoints_history)
    public CustomTextView tvMcpointsHistory;
    @BindView(R.id.tv_wishlist)
    public CustomTextView tvWishlist;
    @BindView(R.id.tv_my_address)
    public CustomTextView tvMyAddress;

    @BindView(R.id.tv_setting)
    public CustomTextView tvSetting;
    @BindView(R.id.delivery_setting_header)
    public DeliverySettingHeader deliverySettingHeader;
    @BindView(R.id.iv_profile_inbox)
    public ImageView ivProfileInbox;

    /**
     * Set in initViews and used by onResume and the click handler for login prompts, preferences
     * and the API manager.
     */
    public Context context;

    @OnClick({R.id.tv_personal_information, R.id.tv_credit_card, R.id.tv_my_wallet, R.id.tv_order_history,
            R.id.tv_promo_codes, R.id.tv_mcpoints_history, R.id.tv_wishlist, R.id.tv_my_address,
            R.id.tv_setting, R.id.iv_profile_inbox})
    public void onViewClicked(View view) {

        getActivity().getSupportFragmentManager().beginTransaction();

        // Every entry except settings needs a login: when AppSession.loggedIn is false, the login
        // screen opens instead and this screen stays as it is. When logged in, the bottom
        // navigation is hidden before the new screen slides in.
        switch (view.getId()) {

            case R.id.iv_profile_inbox:
                if (AppSession.loggedIn) {
                    ((MainActivity) getActivity()).hideBottomNavigation();
                    ((MainActivity) getActivity()).replaceFragmentSlideLeft(new NotificationFragment());
                } else {
                    AppSession.showLoginScreen(getActivity(), context);
                }
                break;
            case R.id.tv_personal_information:
                if (AppSession.loggedIn) {
                    ((MainActivity) getActivity()).hideBottomNavigation();
                    ((MainActivity) getActivity()).replaceFragmentSlideLeft(new PersonalInformationFragment());
                } else {
                    AppSession.showLoginScreen(getActivity(), context);
                }
                break;
            case R.id.tv_credit_card:
                if (AppSession.loggedIn) {
                    ((MainActivity) getActivity()).hideBottomNavigation();
                    ((MainActivity) getActivity()).replaceFragmentSlideLeft(new CreditCardFragment());
                } else {
                    AppSession.showLoginScreen(getActivity(), context);
                }
                break;
            case R.id.tv_my_wallet:
                if (AppSession.loggedIn) {
                    ((MainActivity) getActivity()).hideBottomNavigation();
                    ((MainActivity) getActivity()).replaceFragmentSlideLeft(new MyWalletFragment());
                } else {
                    AppSession.showLoginScreen(getActivity(), context);
                }
                break;
            case R.id.tv_order_history:
                if (AppSession.loggedIn) {
                    ((MainActivity) getActivity()).hideBottomNavigation();
                    ((MainActivity) getActivity()).replaceFragmentSlideLeft(new OrderHistoryFragment());
                } else {
                    AppSession.showLoginScreen(getActivity(), context);
                }
                break;
            case R.id.tv_mcpoints_history:
                if (AppSession.loggedIn) {
                    ((MainActivity) getActivity()).hideBottomNavigation();
                    ((MainActivity) getActivity()).replaceFragmentSlideLeft(new McpointHistoryFragment());
                } else {
                    AppSession.showLoginScreen(getActivity(), context);
                }
                break;
            case R.id.tv_wishlist:
                if (AppSession.loggedIn) {
                    ((MainActivity) getActivity()).hideBottomNavigation();
                    ((MainActivity) getActivity()).replaceFragmentSlideLeft(new WishlistFragment());
                } else {
                    AppSession.showLoginScreen(getActivity(), context);
                }
                break;
            case R.id.tv_my_address:
                if (AppSession.loggedIn) {
                    ((MainActivity) getActivity()).hideBottomNavigation();
                    ((MainActivity) getActivity()).replaceFragmentSlideLeft(new AddressFragment());
                } else {
                    AppSession.showLoginScreen(getActivity(), context);
                }
                break;
            // Settings is the only entry that opens without a login check.
            case R.id.tv_setting:
                ((MainActivity) getActivity()).hideBottomNavigation();
                ((MainActivity) getActivity()).replaceFragmentSlideLeft(new SettingFragment());
                break;

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }


    @Override
    public void initViews() {

        ShopUtils.setCurrentScreen(getActivity(), "Profile_Mainpage");

        context =getContext();

        ((MainActivity) getActivity()).showBottomNavigation();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, so the header follows a login or logout done in screens opened from
        // here.
        if (AppSession.loggedIn) {
            btnInformation.setVisibility(View.VISIBLE);
            Profile profile = ShopUtils.loadProfile(context);
            tvName.setText(profile.getFirstName() + " " + profile.getLastName());
            // Clearing the listener stops the name from opening the login screen, which the
            // logged-out branch may have set on an earlier resume.
            tvName.setOnClickListener(null);
            tvMacpoints.setText(profile.getMcPoints());
            // Facebook accounts show the separate picture view, loaded from a URL kept in shared
            // preferences; all other accounts show the bundled default icon.
            if (profile.getLoginType().equals("facebook")) {
                ivProfilePicFb.setVisibility(View.VISIBLE);
                ivProfilePic.setVisibility(View.GONE);

                SharedPreferences sprefs = context.getSharedPreferences("SBUX_V2",
                        Context.MODE_PRIVATE);

                // Glide is only called when a stored picture URL exists; with none, the picture
                // view keeps whatever it showed before. Both reads open the same preferences file,
                // since MODE_PRIVATE is 0.
                if (!sprefs.getString("FB_PROFILC_PIC", "").isEmpty()) {
                    Glide.with(getActivity())
                            .load(context.getSharedPreferences("SBUX_V2", 0).getString("FB_PROFILC_PIC", ""))
                            .into(ivProfilePicFb);
                }
            } else {
                ivProfilePicFb.setVisibility(View.GONE);
                ivProfilePic.setVisibility(View.VISIBLE);
                ivProfilePic.setImageResource(R.drawable.profile_default_icon);
            }
            // The loading dialog opens here, and the handler is given this fragment to report the
            // server's answer to.
            showLoadingDialog();
            ApiManager.getInstance(context).getSimpleProfile(new ProfileResponseHandler(ProfileFragment.this));
        } else {
            // Logged-out users see no information card, and the name line reads as the login or
            // sign-up prompt.
            btnInformation.setVisibility(View.GONE);
            tvName.setText(R.string.login_sign_up);
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppSession.showLoginScreen(getActivity(), context);
                    // Disabling the click after the login screen opens blocks repeated taps; on
                    // the next logged-out resume a new listener is set, which in Android makes the
                    // view clickable again.
                    tvName.setClickable(false);
                }
            });
        }

    }

}
