/*
 * Shows a single status page, with an image, header, description and optional button, chosen by
 * pageType together with hideButton and email. initViews blocks back presses while the page shows.
 * It then picks the content and sets up the toolbar close action, both through a switch on
 * g_2.a(pageType). The button's action in onClickButton checks pageType directly instead: values 1
 * and 5 send email to the server, and value 8 clears the stored member id and goes back.
 */
package co.ralnotra.th.ui.member;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.g.a.g_2;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.blankj.utilcode.util.SpanUtils;
import com.mobile.app.mcdelivery.R;

import app.ui.base.BaseActivity;
import app.listener.ActionListener;
import app.listener.CloseListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.util.AppSession;
import app.data.ShopUtils;

public class OnePageFragment extends BaseFragment {

    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.cl_background)
    public ConstraintLayout clBackground;
    @BindView(R.id.iv_image)
    public ImageView imageView;
    @BindView(R.id.tv_header)
    public CustomTextView tvHeader;
    @BindView(R.id.tv_description)
    public CustomTextView tvDescription;
    @BindView(R.id.btn_done)
    public GeneralButton button;
    /**
     * Compared raw in some checks (8 in initViews; 1, 5 and 8 in onClickButton) and through g_2.a
     * in both switches.
     */
    public int pageType;
    /**
     * When true, hides the button on the pages that check it, and is also passed to the resend
     * request.
     */
    public Boolean hideButton = false;
    /**
     * Address sent with the resend and forgotten-password requests, and stored in
     * AppSession.pendingValue after a successful reset request.
     */
    public String email;
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_page;
    }

    @Override
    public void initViews() {
        context = getContext();

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideBottomNavigation();
        }


        // Back is disabled while this page shows, and the handler does nothing. In this class,
        // only the toolbar close action sets rememberDefault back to true.
        AppSession.rememberDefault = false;
        ((BaseActivity) getActivity()).backPressHandler = new ActionListener() {
            @Override
            public void onAction() {
            }
        };

        // With pageType 8 the close icon is invisible, so the page is left through the button,
        // whose pageType 8 action clears the member id and goes back.
        if (pageType == 8) {
            appToolbar.setRightIconVisibility(View.INVISIBLE);
        }

        appToolbar.setRightIconListener(new CloseListener() {
            @Override
            public void onClose() {
                AppSession.rememberDefault = true;
                // Restores rememberDefault before leaving. Results 0 and 1 finish the activity; 2,
                // 4, 5 and 6 press back twice; 3 asks the host to reload user data, which requires
                // the host to be a MemberActivity. Any other result does nothing.
                switch (g_2.a(pageType)) {
                    case 0:
                    case 1:
                        getActivity().finish();
                        break;

                    case 2:
                    case 4:
                    case 5:
                    case 6:
                        for (int i = 0; i < 2; i++) {
                            getActivity().onBackPressed();
                        }
                        break;
                    case 3:
                        ((MemberActivity) getActivity()).loadUserData();
                        break;
                }
            }
        });


        // These defaults stay when the switch matches no case; after case 7, for example, the
        // description stays empty.
        int imageSource = R.drawable.mcdonalds_logo;
        String title = "";
        String description = "";

        String contactCenterNumber = getString(R.string.maintenance_contact_number);
        // The contact number is formatted into the message here so the pageType 8 branch can find
        // it again and colour it.
        String maintenanceMessage = String.format(getString(R.string.maintenance_msg), contactCenterNumber);

        switch (g_2.a(pageType)) {
            case 0:
                ShopUtils.setCurrentScreen(getActivity(), "Normal_Signup_EMAILOTP");

                imageSource = R.drawable.sign_up_verify_email;
                title = getString(R.string.email_verification_main_header);
                description = getString(R.string.email_verification_description);
                button.setEnabled(false);
                button.setBackgroundColor(Color.parseColor("#EEB6B7"));

                // Keeps the resend button disabled for 30 seconds, updating every 500 ms. The
                // label shows whole seconds from integer division, so 29500 ms shows 29, and each
                // count usually appears on two ticks.
                new CountDownTimer(30000, 500) {

                    public void onTick(long millisUntilFinished) {
                        // The catch stops a tick or finish that fires after the fragment has left
                        // its activity from crashing, since getString and getResources fail then.
                        try {
                            button.setText(getString(R.string.resend_verification_email_button) + " (" + millisUntilFinished / 1000 + ")");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    public void onFinish() {
                        try {
                            button.setBackgroundColor(getResources().getColor(R.color.red));
                            button.setEnabled(true);
                            button.setText(getString(R.string.resend_verification_email_button));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

                // Button visibility follows hideButton here and in case 4; case 7 always shows it,
                // and other cases leave it as the layout set it.
                if (hideButton) {
                    button.setVisibility(View.GONE);
                } else {
                    button.setVisibility(View.VISIBLE);
                }
                break;

            case 3:
                ShopUtils.setCurrentScreen(getActivity(), "Facebook_Registration_Success");
                imageSource = R.drawable.congratulations;
                title = getString(R.string.sign_up_success_main_header);
                description = getString(R.string.sign_up_success_description);
                // Logs a sign_up analytics event tagged with the Facebook registration method.
                Bundle MagicBundle = new Bundle();
                MagicBundle.putString("METHOD", "Facebook_Registration_Success");
                ShopUtils.logAnalyticsEvent("sign_up", MagicBundle);
                break;

            case 1:
            case 2:
                // This raw pageType check is separate from the switch value, so the screen name is
                // set only when g_2.a gives 1 or 2 and pageType is also 3.
                if (pageType == 3) {
                    ShopUtils.setCurrentScreen(getActivity(), "Change_Password_Success");
                }

                title = getString(R.string.change_password_success_main_header);
                description = getString(R.string.change_password_success_description);
                imageSource = R.drawable.success;
                break;

            case 4:
                if (hideButton) {
                    button.setVisibility(View.GONE);
                } else {
                    button.setVisibility(View.VISIBLE);
                }
                imageSource = R.drawable.sign_up_verify_email;
                title = getString(R.string.email_verification_main_header);
                description = getString(R.string.email_verification_description);
                break;

            case 5:
                ShopUtils.setCurrentScreen(getActivity(), "Edit_Personal_Information_Success");
                title = getString(R.string.success);
                description = getString(R.string.personal_info_change_description);
                imageSource = R.drawable.success;
                // Logs a sign_up analytics event tagged with the normal registration method.
                Bundle SignupBundle = new Bundle();
                SignupBundle.putString("METHOD", "Normal_Registration_Success");
                ShopUtils.logAnalyticsEvent("sign_up", SignupBundle);
                break;
            case 6:
                title = getString(R.string.success);
                description = getString(R.string.change_mobile_success);
                imageSource = R.drawable.success;
                break;
            case 7:
                button.setVisibility(View.VISIBLE);
                button.setText(getString(R.string.ok));
                title = getString(R.string.maintenance);
                imageSource = R.drawable.maintanance;
                break;


        }

        imageView.setImageResource(imageSource);
        tvHeader.setText(title);

        // The message is split around the contact number. With the message Call 1234 now and
        // number 1234, indexOf gives 5, producing Call, a red 1234, and now. The number must
        // appear in the message, or substring(0, -1) throws.
        if (pageType == 8) {

            tvDescription.setText(
                    new SpanUtils()
                            .append(maintenanceMessage
                                    .substring(0, maintenanceMessage.indexOf(contactCenterNumber)))
                            .append(contactCenterNumber)
                            .setForegroundColor(getActivity().getColor(R.color.red))
                            .append(maintenanceMessage
                                    .substring(maintenanceMessage.indexOf(contactCenterNumber) + contactCenterNumber.length()))
                            .create()
            );

        } else {
            tvDescription.setText(description);
        }
    }

    @OnClick(R.id.btn_done)
    public void onClickButton() {

        // Actions depend on raw pageType rather than on g_2.a; values other than 1, 5 and 8 do
        // nothing.
        if (pageType == 1) {
            showLoadingDialog();
            // On success, the error dialog is reused to show the resend confirmation; an invalid
            // reply shows nothing.
            ApiManager.getInstance(context).resendEmail(email, hideButton, new ApiListener() {
                @Override
                public void response(BaseResponse response, String message) {
                    hideLoading();
                    if (response.isValid()) {
                        ShopUtils.showErrorDialog(getActivity(), getString(R.string.verification_code_resend_success));
                    }
                }

                @Override
                public void showMsg(String msg) {
                    hideLoading();
                    ShopUtils.showErrorDialog(getActivity(), msg);
                }
            });
        } else if (pageType == 5) {
            showLoadingDialog();
            ApiManager.getInstance(context).forgotPassword(email, new ApiListener() {
                @Override
                public void response(BaseResponse response, String message) {
                    hideLoading();
                    // Unlike the resend branch, this one tolerates a null response; on success the
                    // email is kept in AppSession.pendingValue.
                    if (response != null) {
                        if (response.isValid()) {
                            AppSession.pendingValue = email;
                            ShopUtils.showErrorDialog(getActivity(), getString(R.string.verification_code_resend_success));
                        }
                    }

                }

                @Override
                public void showMsg(String msg) {
                    hideLoading();
                    ShopUtils.showErrorDialog(getActivity(), msg);
                }
            });
        } else if (pageType == 8) {
            // Clears the stored member id, then leaves through the activity's back press.
            AppSession.clearMemberId(context);
            getActivity().onBackPressed();
        }
    }
}
