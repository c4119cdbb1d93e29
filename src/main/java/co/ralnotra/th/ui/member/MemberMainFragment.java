/*
 * Shows the member entry screen: a Facebook sign-in button, buttons for the login and sign-up
 * screens, a close button, and a terms line whose coloured part opens the terms page through
 * AppSession.openWebPageWithTitle. initViews creates a CallbackManager and registers a callback
 * with the shared LoginManager. onClickFbLogin starts the sign-in, and its activity result reaches
 * onActivityResult, which hands it to that CallbackManager so the registered callback runs. On
 * success the callback fetches the profile with a Graph request whose reply goes to a
 * FacebookLoginHandler built with this fragment and the new token.
 */
package co.ralnotra.th.ui.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.item.Setting;
import co.ralnotra.th.view.GeneralButton;

import com.blankj.utilcode.util.SpanUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.mobile.app.mcdelivery.R;

import app.listener.BackPressListener;
import app.ui.BaseFragment;
import app.member.callbacks.FacebookLoginHandler;
import app.util.AppSession;
import app.util.FacebookGraphCallback;
import app.util.FontCache;
import app.data.ShopUtils;

import java.util.Arrays;

public class MemberMainFragment extends BaseFragment {

    @BindView(R.id.btn_sign_up)
    public GeneralButton btn_sign_up;
    @BindView(R.id.tv_terms)
    public TextView tvTerms;
    /**
     * Created in initViews and used by onActivityResult, so a result arriving before initViews has
     * run would hit a null reference.
     */
    public CallbackManager callbackManager;
    /**
     * Set only by a successful sign-in, then passed to both the profile request and its handler.
     */
    public AccessToken accessToken;
    /**
     * Together with backListener, decides whether the close button calls backListener.close() or
     * falls back to the activity's back press.
     */
    public boolean closeOnBack;
    public Context context;

    public BackPressListener backListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_main;
    }

    @Override
    public void initViews() {
        context = getContext();
        ShopUtils.setCurrentScreen(getActivity(), "Login_Mainpage");

        // A new manager is made on each initViews run and the callback below is registered against
        // it, so onActivityResult must forward to this same instance.
        callbackManager = CallbackManager.Factory.create();


        LoginManager.getInstance()
                .registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.i(tag, "Login Success");
                        accessToken = loginResult.getAccessToken();
                        // The Graph "me" request runs asynchronously, and the fields parameter
                        // limits the reply to id, email, both names and a large picture.
                        GraphRequest request = GraphRequest
                                .newMeRequest(accessToken, new FacebookGraphCallback(new FacebookLoginHandler(MemberMainFragment.this, accessToken)));

                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,email,first_name,last_name,picture.type(large)");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        // Clears any current session on cancel, so no token stays behind from the
                        // dropped attempt.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                        }
                        Log.i(tag, "Login Cancel");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.i(tag, "Login Error: " + error.toString());
                        // Every error shows the same failure dialog, but only authorization errors
                        // also log out an existing session.
                        ShopUtils.showErrorDialog(getActivity(), "login in failed");
                        if (error instanceof FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                        }

                    }
                });


        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Setting item = new Setting(getString(R.string.more_term_conditions), "https://www.restaurant.example/tnc", "Terms_And_Conditions");
                AppSession.openWebPageWithTitle(getContext(), item.getUrl(), true, item.getTitle());
            }

            // Left empty so the span skips ClickableSpan's default underline and link colour,
            // keeping the yellow foreground that SpanUtils applies.
            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };


        // LinkMovementMethod is what lets taps reach the ClickableSpan, and the transparent
        // highlight keeps the tapped text from being tinted.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        tvTerms.setHighlightColor(context.getColor(android.R.color.transparent));
        // Each SpanUtils setter styles the segment appended just before it, so only the
        // description gets the yellow colour and the click span. English adds a second string
        // resource and a line break after the prefix, while other languages join prefix and
        // description with a single space.
        if (ShopUtils.loadLanguageCode(this.context).equals("en")) {
            tvTerms.setText(new SpanUtils()
                    .append(getString(R.string.login_join_description_prefix))
                    .setTypeface(FontCache.loadKanitRegular(getActivity()))
                    .append(" ")
                    .append(getString(R.string.mcdonalds))
                    .setTypeface(FontCache.loadKanitRegular(getActivity()))
                    .appendLine()
                    .append(getString(R.string.login_join_description))
                    .setTypeface(FontCache.loadKanitRegular(getActivity()))
                    .setForegroundColor(getActivity().getColor(R.color.yellow)).setClickSpan(clickableSpan)
                    .create());
        } else {
            tvTerms.setText(new SpanUtils()
                    .append(getString(R.string.login_join_description_prefix))
                    .setTypeface(FontCache.loadKanitRegular(getActivity()))
                    .append(" ")
                    .append(getString(R.string.login_join_description))
                    .setTypeface(FontCache.loadKanitRegular(getActivity()))
                    .setForegroundColor(getActivity().getColor(R.color.yellow)).setClickSpan(clickableSpan)
                    .create());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the sign-in activity result to the callback manager, which dispatches it to the
        // callback registered in initViews.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.btn_fb_login)
    public void onClickFbLogin() {
        // Forces the web-based login flow and asks only for the email and public profile
        // permissions; the outcome arrives later through onActivityResult.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);
        LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("email", "public_profile"));
    }

    @OnClick(R.id.iv_close)
    public void onClickCloseBtn() {
        if (closeOnBack && backListener != null) {
            backListener.close();
        } else {
            getActivity().onBackPressed();
        }

    }


    @OnClick(R.id.btn_login)
    public void onClickLogin() {
        ((MemberActivity) getActivity()).replaceFragment(new LoginFragment());
        // After the LoginFragment replacement, a stored member id triggers a second replacement
        // with a PasscodeFragment set to step 3; with no stored id the login screen stays.
        if (!TextUtils.isEmpty(ShopUtils.getMemberId(context))) {
            PasscodeFragment passcodeFragment = new PasscodeFragment();
            passcodeFragment.step = 3;
            ((MemberActivity) getActivity()).replaceFragment(passcodeFragment);
        }
    }

    @OnClick(R.id.btn_sign_up)
    public void onClickSignUp() {
        ((MemberActivity) getActivity()).replaceFragment(new SignUpFragment());
    }

}
