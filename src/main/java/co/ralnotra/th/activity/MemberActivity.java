/*
 * Hosts the member screens. registerNetworkListener always starts from MemberMainFragment and, for
 * a reset-password link, follows it with the login, forgot-password and reset-password screens.
 * loadUserData fetches the profile and, for deep-link launches, reports RESULT_OK to the caller.
 */
package co.ralnotra.th.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import co.ralnotra.th.ui.member.ForgotPasswordFragment;
import co.ralnotra.th.ui.member.LoginFragment;
import co.ralnotra.th.ui.member.MemberMainFragment;
import co.ralnotra.th.ui.member.ResetPasswordFragment;

import com.mobile.app.mcdelivery.R;

import app.ui.base.BaseActivity;
import app.ui.base.MemberProfileCallback;
import app.network.ApiManager;
import app.util.AppSession;

public class MemberActivity extends BaseActivity {


    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_member;
    }

    @Override
    public void registerNetworkListener() {
        Intent intent = getIntent();
        MemberMainFragment memberMainFragment = new MemberMainFragment();
        if (intent != null) {
            // For an isTokenExpired launch, the main member screen gets a CloseListener as its
            // back listener.
            memberMainFragment.closeOnBack = intent.getBooleanExtra("isTokenExpired", false);
        }

        if (memberMainFragment.closeOnBack) {
            memberMainFragment.backListener = new CloseListener(this);
        }

        clearBackStackAndReplace(memberMainFragment);

        // The three replaceFragment calls run in order and end on ResetPasswordFragment.
        // AppSession.pendingValue reaches the forgot-password screen as its inputPassword
        // argument.
        if (getIntent().getBooleanExtra("isGoLoginPage", false)) {
            LoginFragment loginFragment = new LoginFragment();
            replaceFragment(loginFragment);
            Fragment forgotPasswordFragment = new ForgotPasswordFragment();
            Bundle arguments = new Bundle();
            arguments.putString("inputPassword", AppSession.pendingValue);
            forgotPasswordFragment.setArguments(arguments);
            replaceFragment(forgotPasswordFragment);
            ResetPasswordFragment resetPasswordFragment = new ResetPasswordFragment();
            replaceFragment(resetPasswordFragment);
        }
    }


    public void loadUserData() {
        ApiManager.getInstance(this).getProfile(new MemberProfileCallback(this));
        // RESULT_OK is set only for isDeepLink launches, whatever the outcome of the profile
        // request.
        if (getIntent().getBooleanExtra("isDeepLink", false)) {
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
        super.onActivityResult(aRequestCode, aResultCode, aData);
        // Results are forwarded only while MemberMainFragment is the content, so other screens
        // never receive them here.
        if (getContentFragment() instanceof MemberMainFragment) {
            getContentFragment().onActivityResult(aRequestCode, aResultCode, aData);
        }
    }
}
