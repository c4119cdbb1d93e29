/*
 * Form that collects an email address, has it confirmed, and submits it together with a Facebook
 * user id. Each field re-validates through ShopUtils on every keystroke, and the confirm field is
 * compared against the current email text. On submit the email is checked first and the
 * confirmation only if the email passes, so at most one of the two errors is reported. When both
 * pass, the address is stored, a loading dialog is shown and checkRegister is called with
 * EmailUpdateResponseHandler.
 */
package co.ralnotra.th.ui.member;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.item.FacebookUser;
import co.ralnotra.th.view.CustomEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.network.ApiManager;
import app.ui.BaseFragment;
import app.member.callbacks.EmailUpdateResponseHandler;
import app.util.ScreenUtils;

public class EmailUpdateFragment extends BaseFragment {

    @BindView(R.id.til_email)
    public TextInputLayout tilEmail;

    @BindView(R.id.til_confirm_email)
    public TextInputLayout tilConfirmEmail;

    @BindView(R.id.et_email)
    public CustomEditText etEmail;

    @BindView(R.id.et_confirm_email)
    public CustomEditText etConfirmEmail;

    @BindView(R.id.rl_top_bar)
    public RelativeLayout rlTopBar;

    /**
     * Must be assigned by whoever creates this fragment before submit, because onViewClicked
     * dereferences it to get the Facebook user id.
     */
    public FacebookUser facebookUser;

    public Context context;

    /**
     * Holds the address exactly as it was sent to checkRegister; it is set just before the
     * request.
     */
    public String email;

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "Facebook_Registration_Mobile");
        context = getContext();
        ScreenUtils.toggleViewOnKeyboard(rootView, rlTopBar);

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Editing this field does not re-run the confirm check. A stale mismatch message
                // on the confirm field persists until that field is edited or the form is
                // submitted.
                ShopUtils.validateEmail(etEmail.getText().toString(), etEmail, tilEmail,getContext());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etConfirmEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Compares against the email field's text as it is at this keystroke, so typing
                // the confirmation first and the email afterwards is only rechecked on submit.
                ShopUtils.validateEmailConfirm(etConfirmEmail.getText().toString(), etConfirmEmail, tilConfirmEmail,etEmail.getText().toString(),getContext());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick
    public void onViewClicked() {
        boolean isFormValid = true;

        if (!ShopUtils.validateEmail(etEmail.getText().toString(), etEmail, tilEmail,getContext())) {
            isFormValid = false;
        }

        // The confirm field is checked only after the email itself is valid, so an invalid email
        // shows only the email error.
        if(isFormValid){
            if (!ShopUtils.validateEmailConfirm(etConfirmEmail.getText().toString(), etConfirmEmail, tilConfirmEmail,etEmail.getText().toString(),getContext())) {
                isFormValid = false;
            }
        }
        if(isFormValid){
            email = etEmail.getText().toString();
            showLoadingDialog();
            // The stored email is sent along with the Facebook id and Boolean.TRUE; the response
            // goes to EmailUpdateResponseHandler, which holds this fragment.
            ApiManager.getInstance(context).checkRegister(email,facebookUser.getFacebookUserId(), Boolean.TRUE,new EmailUpdateResponseHandler(this));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_email_update;
    }
}
