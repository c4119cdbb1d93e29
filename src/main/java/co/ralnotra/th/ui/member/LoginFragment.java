/*
 * Email-and-password login screen. initViews limits the email field's length, masks the password,
 * and gives the login button a handler that checks both fields are filled in. When both are
 * filled, the handler encrypts the credentials with AesUtil and enqueues the login call, with the
 * outcome routed to LoginResultCallback through ApiConfig. When a field is empty, it scrolls to
 * that field and opens the keyboard on it. onResume attaches the field watchers, and the
 * forgot-password link swaps in ForgotPasswordFragment through MemberActivity.
 */
package co.ralnotra.th.ui.member;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.view.CustomCheckBox;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.GeneralButton;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.network.AesUtil;
import app.network.ApiManager;
import app.net.callback.BaseCallback;
import app.net.callback.RegisterAccountResponseHandler;
import app.network.callback.ApiConfig;
import app.ui.BaseFragment;
import app.member.callbacks.LoginEmailWatcher;
import app.member.callbacks.LoginPasswordWatcher;
import app.member.callbacks.LoginResultCallback;
import app.member.callbacks.LoginScrollRunnable;
import app.util.ScreenUtils;

import retrofit2.Call;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.til_email)
    public TextInputLayout tilEmail;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.cb_remember_me)
    public CustomCheckBox cbRememberMe;
    @BindView(R.id.til_password)
    public TextInputLayout tilPassword;
    @BindView(R.id.et_email)
    public CustomEditText etEmail;
    @BindView(R.id.et_password)
    public CustomEditText etPassword;
    @BindView(R.id.btn_login)
    public GeneralButton btnLogin;
    @BindView(R.id.ll_remember_me)
    public LinearLayout llRememberMe;


    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The watchers are attached in onResume rather than in initViews, so they run only when
        // the screen is visible again.
        etEmail.addTextChangedListener(new LoginEmailWatcher(this));
        etPassword.addTextChangedListener(new LoginPasswordWatcher(this));
    }

    @Override
    public void initViews() {
        context = getContext();
        ShopUtils.setCurrentScreen(getActivity(), "Normal_Login");
        // The LengthFilter rejects typed or pasted text past 199 characters, so the value sent as
        // "email" never exceeds that length.
        etEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(199)});
        etPassword.setTransformationMethod(new PasswordTransformationMethod());

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isFormValid = true;
                // Records the first field that failed. Email is checked first, so when both fields
                // are empty the focus goes to the email field.
                CustomEditText focusedEditText = null;
                if (!ShopUtils.validateRequired(etEmail.getText().toString(), getString(R.string.login_username), etEmail, tilEmail, getContext())) {
                    isFormValid = false;
                    focusedEditText = etEmail;
                }

                // The password is validated even when the email has already failed, so both fields
                // show their errors in the same pass.
                if (!ShopUtils.validateRequired(etPassword.getText().toString(), getString(R.string.login_password), etPassword, tilPassword,getContext())) {
                    isFormValid = false;
                    if (focusedEditText == null) {
                        focusedEditText = etPassword;
                    }
                }

                // perform login API Call if all fields pass
                if (isFormValid) {
                    showLoadingDialog();

                    ApiManager apiManager = ApiManager.getInstance(context);
                    String email = etEmail.getText().toString();
                    String password = etPassword.getText().toString();
                    LoginResultCallback loginResultCallback = new LoginResultCallback(LoginFragment.this);
                    // Builds a JSON body with "email" and "password", which AesUtil.encrypt turns
                    // into the argument for getLoginResult; the plain values never reach the
                    // service directly.
                    JsonObject params = new JsonObject();
                    params.addProperty("email", email);
                    params.addProperty("password", password);
                    ApiConfig apiConfig = new ApiConfig();
                    // The config carries the listener, the manager's context and showError=false
                    // into RegisterAccountResponseHandler, which receives the call's reply.
                    apiConfig.listener = loginResultCallback;
                    apiConfig.context = apiManager.context;
                    apiConfig.showError = false;
                    try {
                        Call loginResult = apiManager.apiService.getLoginResult(AesUtil.encrypt(params));
                        BaseCallback responseHandler = new RegisterAccountResponseHandler();
                        responseHandler.config = apiConfig;
                        loginResult.enqueue(responseHandler);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    if (focusedEditText != null) {
                        // The field is scrolled into view first, so the keyboard then opens on a
                        // field that is visible.
                        ScreenUtils.scrollToView(scrollView, focusedEditText);
                        ScreenUtils.showKeyboard(getActivity(), focusedEditText);
                    } else {
                        try {
                            scrollView.postDelayed(new LoginScrollRunnable(LoginFragment.this), 300);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });

        llRememberMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the row flips the checkbox, so the whole row acts as a
                // larger tap target.
                cbRememberMe.setChecked(!cbRememberMe.isChecked());
            }
        });

    }

    @OnClick
    public void onClickForgotPassword() {
        MemberActivity memberActivity;
        // The cast assumes that MemberActivity hosts this fragment; any other host throws
        // ClassCastException here.
        memberActivity = (MemberActivity) getActivity();
        memberActivity.replaceFragment(new ForgotPasswordFragment());
    }
}
