/*
 * Shows the address awaiting email-change confirmation and lets the user resend the confirmation
 * after a 30-second lock. initViews settles newEmail, fills the two text views and starts the
 * countdown; onClickResendEmail sends newEmail through ApiManager.changeEmail, and onDestroy
 * cancels the timer.
 */
package co.ralnotra.th.ui.member;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.item.Profile;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.member.callbacks.ChangeEmailResendHandler;
import app.network.ApiManager;
import app.ui.BaseFragment;
import app.util.ProfileCallback;

public class VerifyChangeEmailFragment extends BaseFragment {
    @BindView(R.id.tv_email)
    public CustomTextView tvEmail;
    @BindView(R.id.tv_description)
    public CustomTextView tvDescription;
    @BindView(R.id.btn_resend)
    public GeneralButton btnResend;

    public CountDownTimer countDownTimer;

    public Profile profile;

    public String newEmail;
    public Context context;

    @Override
    public void initViews() {

        context = getContext();

        ShopUtils.setCurrentScreen(getActivity(), "Change_Email_EMAILOTP");

        startResendCountdown();

        // Asks the server for the profile, but the display below uses whatever
        // ShopUtils.loadProfile returns at this point.
        ApiManager.getInstance(context).getProfile(new ProfileCallback
                (context));

        profile = ShopUtils.loadProfile(context);

        // A newEmail set by the host wins; otherwise the pending change_email is shown while it is
        // still unverified, else the current email. profile must be non-null here.
        if (TextUtils.isEmpty(newEmail)) {
            newEmail = profile.isChange_email_not_verified() ? profile.getChange_email() : profile.getEmail();
        }
        tvEmail.setText(newEmail);

        String description = String.format(getString(R.string.change_email_verification_message), newEmail);
        tvDescription.setText(description);
    }

    @OnClick(R.id.btn_resend)
    public void onClickResendEmail() {

        if (btnResend.isEnabled()) {
            showLoadingDialog();
            ApiManager.getInstance(context)
                    .changeEmail(newEmail, new ChangeEmailResendHandler(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_change_email;
    }

    /**
     * Disables resend for 30 seconds; each 500 ms tick reapplies the disabled look and shows the
     * whole seconds left, e.g. 12 400 ms as 12; onFinish restores the red look and enables the
     * button.
     */
    public void startResendCountdown() {
        btnResend.setEnabled(false);
        countDownTimer = new CountDownTimer(30 * 1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

                btnResend.setBackgroundResource(R.drawable.btn_red_disabled_bg);
                btnResend.setTextColor(getContext().getColor(R.color.white_disabled));
                btnResend.setText(getString(R.string.btn_resend) + " (" + String.valueOf(
                        (millisUntilFinished / 1000)) + ")");
            }

            @Override
            public void onFinish() {
                btnResend.setBackgroundResource(R.drawable.btn_red_bg);
                btnResend.setTextColor(getContext().getColor(R.color.white100));
                btnResend.setEnabled(true);
                btnResend.setText(getString(R.string.btn_resend));
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels so later ticks do not call getContext or getString once the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
