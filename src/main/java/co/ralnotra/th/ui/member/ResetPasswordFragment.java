/*
 * Shows two masked password fields and, when the reset button is tapped, validates both and sends
 * the new password with a verification code to the server. Watchers on each field react to typing,
 * ResetPasswordResponseHandler receives the server result, and ResetPasswordScrollRunnable runs
 * when validation fails with no field to focus. The verification code comes from the query of the
 * data URI that started the activity, so the screen expects to be opened with such a URI.
 */
package co.ralnotra.th.ui.member;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.GeneralButton;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

import app.network.AesUtil;
import app.network.ApiManager;
import app.network.callback.ApiConfig;
import app.net.callback.BaseCallback;
import app.net.callback.RegisterAccountResponseHandler;
import app.ui.BaseFragment;
import app.member.callbacks.ResetConfirmPasswordWatcher;
import app.member.callbacks.ResetPasswordFieldWatcher;
import app.member.callbacks.ResetPasswordResponseHandler;
import app.member.callbacks.ResetPasswordScrollRunnable;
import app.util.ScreenUtils;

import com.google.gson.JsonObject;

import retrofit2.Call;

import app.data.ShopUtils;

public class ResetPasswordFragment extends BaseFragment {

    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.et_password)
    public CustomEditText etPassword;
    @BindView(R.id.til_password)
    public TextInputLayout tilPassword;
    @BindView(R.id.et_confirm_password)
    public CustomEditText etConfirmPassword;
    @BindView(R.id.til_confirm_password)
    public TextInputLayout tilConfirmPassword;
    @BindView(R.id.btn_reset_password)
    public GeneralButton btnResetPassword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public void initViews() {
        // Masks what is typed in both fields.
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        etConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
        // Each field gets its own watcher, and each watcher holds this fragment.
        etPassword.addTextChangedListener(new ResetPasswordFieldWatcher(this));
        etConfirmPassword.addTextChangedListener(new ResetConfirmPasswordWatcher(this));

        btnResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks always run, so each field shows its own error; errorField keeps the
                // first failing field, and the password field takes precedence.
                boolean isValidPass = true;
                CustomEditText errorField = null;
                if (!ShopUtils.validatePassword(etPassword.getText().toString(), etPassword, tilPassword, getContext())) {
                    isValidPass = false;
                    errorField = etPassword;
                }
                // The confirmation is checked against the current password text, so an unchanged
                // confirm field can fail after the password has been edited.
                if (!ShopUtils.validatePasswordConfirm(etConfirmPassword.getText().toString(), etConfirmPassword, tilConfirmPassword, etPassword.getText().toString(), getContext())) {
                    isValidPass = false;
                    if (errorField == null) {
                        errorField = etConfirmPassword;
                    }
                }
                if (isValidPass) {
                    showLoadingDialog();
                    ApiManager apiManager = ApiManager.getInstance(getContext());
                    // The password is sent with surrounding whitespace trimmed.
                    String password = etPassword.getText().toString().trim();
                    ResetPasswordResponseHandler responseHandler = new ResetPasswordResponseHandler(ResetPasswordFragment.this);
                    JsonObject params = new JsonObject();
                    // Requires the launching intent to carry a data URI with a code query
                    // parameter.
                    params.addProperty("verification_code", getActivity().getIntent().getData().getQueryParameter("code"));
                    params.addProperty("password", password);
                    ApiConfig config = new ApiConfig();
                    config.listener = responseHandler;
                    config.context = apiManager.context;
                    config.showError = true;
                    try {
                        // AesUtil.encrypt encodes the JSON body before the call is built; the
                        // handler in config receives the result.
                        Call resetPasswordResult = apiManager.apiService.getResetPasswordResult(AesUtil.encrypt(params));
                        BaseCallback callback = new RegisterAccountResponseHandler();
                        callback.config = config;
                        resetPasswordResult.enqueue(callback);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // When a failing field is known, the scroll view moves to it and the keyboard
                    // opens on it.
                    if (errorField != null) {
                        ScreenUtils.scrollToView(scrollView, errorField);
                        ScreenUtils.showKeyboard(getActivity(), errorField);
                    } else {
                        // With no field to focus, ResetPasswordScrollRunnable is posted on the
                        // scroll view to run 300 ms later.
                        try {
                            scrollView.postDelayed(new ResetPasswordScrollRunnable(ResetPasswordFragment.this), 300);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });
    }

}
