/*
 * Shows the account summary for the stored profile and routes taps to the screens that change it.
 * initViews loads the profile and sets the email line and the password row. onViewClicked reads
 * the same profile to choose between starting a new change and verifying one that is still
 * pending. Every destination is opened with the activity's replaceFragmentSlideLeft.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Profile;
import co.ralnotra.th.ui.member.ChangePasswordFragment;
import co.ralnotra.th.ui.member.VerifyChangeEmailFragment;
import co.ralnotra.th.ui.member.VerifyChangeMobileFragment;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import app.ui.BaseFragment;
import app.data.ShopUtils;

public class PersonalInformationFragment extends BaseFragment {

    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.tv_email)
    public CustomTextView tvEmail;
    @BindView(R.id.tv_edit_personal_information)
    public CustomTextView tvEditPersonalInformation;
    @BindView(R.id.tv_change_mobile)
    public CustomTextView tvChangeMobile;
    @BindView(R.id.tv_change_email)
    public CustomTextView tvChangeEmail;
    @BindView(R.id.tv_change_password)
    public CustomTextView tvChangePassword;

    public Context context;

    /**
     * Loaded in initViews and read on each click, so the pending-change flags are those from load
     * time and are not refreshed per tap.
     */
    public Profile profile;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_information;
    }

    @OnClick({R.id.tv_edit_personal_information, R.id.tv_change_mobile, R.id.tv_change_email, R.id.tv_change_password})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_edit_personal_information:
                ((MainActivity) getActivity()).replaceFragmentSlideLeft(new PersonalInformationEditFragment());
                break;
            // When a mobile change is still unverified, the verify screen opens with the pending
            // number; otherwise a new change starts.
            case R.id.tv_change_mobile:
                if (profile.isChange_mobile_not_verified()) {
                    VerifyChangeMobileFragment verifyChangeMobileFragment = new VerifyChangeMobileFragment();
                    verifyChangeMobileFragment.mobileNumber = profile.getChange_mobile();
                    ((MainActivity) getActivity()).replaceFragmentSlideLeft(verifyChangeMobileFragment);
                } else {
                    ((MainActivity) getActivity()).replaceFragmentSlideLeft(new ChangeMobileNumberFragment());
                }
                break;
            // Same choice as for the mobile number, with the pending address passed in newEmail.
            case R.id.tv_change_email:
                if (profile.isChange_email_not_verified()) {
                    VerifyChangeEmailFragment verifyChangeEmailFragment = new VerifyChangeEmailFragment();
                    verifyChangeEmailFragment.newEmail = profile.getChange_email();
                    ((MainActivity) getActivity()).replaceFragmentSlideLeft(verifyChangeEmailFragment);
                } else {
                    ((MainActivity) getActivity()).replaceFragmentSlideLeft(new ChangeEmailFragment());
                }
                break;
            case R.id.tv_change_password:
                ChangePasswordFragment passwordFragment = new ChangePasswordFragment();
                // The password screen gets "change_password" under the key pageType in its
                // arguments, set before it is shown.
                Bundle bundle = new Bundle();
                bundle.putString("pageType","change_password");
                passwordFragment.setArguments(bundle);
                ((MainActivity) getActivity()).replaceFragmentSlideLeft(passwordFragment);
                break;

        }

    }

    @Override
    public void initViews() {

        ShopUtils.setCurrentScreen(getActivity(), "Personal_Information");

        context = getContext();

        profile = ShopUtils.loadProfile(context);

        // Falls back to the username when the email is null or empty, since TextUtils.isEmpty
        // covers both.
        tvEmail.setText(!TextUtils.isEmpty(profile.getEmail()) ? profile.getEmail() : profile.getUsername());

        // Accounts with login type "facebook" get no change-password row; every other login type
        // shows it.
        tvChangePassword.setVisibility(profile.getLoginType().equals("facebook") ? View.GONE : View.VISIBLE);

    }

}
