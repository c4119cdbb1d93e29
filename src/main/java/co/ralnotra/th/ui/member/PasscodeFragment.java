/*
 * Runs a six-digit passcode keypad with three modes held in step: entering a new passcode,
 * confirming it, or logging in with the stored one. Key taps arrive in onViewClicked, which maps
 * each key to a digit string and passes it to handleKeyInput. That method grows or shrinks input,
 * copies it into the field for the current step, and acts once six digits are present. A matching
 * confirmation calls updateExternalLogin and saves the passcode locally, while login compares
 * against that saved value and enqueues an encrypted external-login request. updateDots and
 * resetPasscode keep the six dot images and the title in step with input.
 */
package co.ralnotra.th.ui.member;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.view.AppToolbar;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mobile.app.mcdelivery.R;

import app.listener.CloseListener;
import app.network.AesUtil;
import app.network.ApiManager;
import app.network.callback.ApiConfig;
import app.network.callback.ApiListener;
import app.net.callback.BaseCallback;
import app.net.callback.RegisterAccountResponseHandler;
import app.ui.BaseFragment;
import app.util.AppSession;
import app.util.DeviceId;

import com.google.gson.JsonObject;

import retrofit2.Call;

import app.data.ShopUtils;

public class PasscodeFragment extends BaseFragment {

    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.passcode_1)
    public ImageView passcode1;
    @BindView(R.id.passcode_2)
    public ImageView passcode2;
    @BindView(R.id.passcode_3)
    public ImageView passcode3;
    @BindView(R.id.passcode_4)
    public ImageView passcode4;
    @BindView(R.id.passcode_5)
    public ImageView passcode5;
    @BindView(R.id.passcode_6)
    public ImageView passcode6;
    @BindView(R.id.ll_passcode)
    public LinearLayout llPasscode;

    /**
     * Nothing here sets step to 3, so login mode must be chosen from outside; step 1 advances to 2
     * by itself.
     */
    public int step = 1; // 1 input passcode, 2 confirm passcode, 3 login with passcode
    /**
     * After a successful set-up, true finishes the whole activity and false goes back with
     * onBackPressed.
     */
    public boolean finishOnSuccess = true;
    /**
     * Chooses the step-1 title: the change-passcode text when true, the set-up text otherwise.
     */
    public boolean isChangeMode = false;
    /**
     * Digits typed so far in the current step, at most six; resetPasscode empties it.
     */
    public String input = "";
    public String firstPasscode = ""; // for set up
    public String confirmPasscode = ""; // for set up
    public String loginPasscode = ""; // for login
    /**
     * Replaced in initViews by the six bound dot images in left-to-right order; updateDots indexes
     * it by digit position.
     */
    public ImageView[] passcodeViews = new ImageView[6];
    public Context context;
    /**
     * Counts wrong login passcodes; the third miss clears the member id and leaves the screen.
     */
    public int failedAttempts = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_passcode;
    }

    @Override
    public void initViews() {
        // Kept so the network callbacks can reach shared preferences and the session after the
        // click has returned.
        context = getContext();
        passcodeViews = new ImageView[]{passcode1, passcode2, passcode3, passcode4, passcode5, passcode6};

        // Starts with empty input, all dots off and the title that matches step and isChangeMode.
        resetPasscode();

        appToolbar.setRightIconListener(new CloseListener() {
            @Override
            public void onClose() {
                getActivity().onBackPressed();
            }
        });
    }

    @OnClick({R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_0, R.id.key_back})
    public void onViewClicked(View view) {
        String key;
        switch (view.getId()) {
            case R.id.key_1:
                key = "1";
                break;
            case R.id.key_2:
                key = "2";
                break;
            case R.id.key_3:
                key = "3";
                break;
            case R.id.key_4:
                key = "4";
                break;
            case R.id.key_5:
                key = "5";
                break;
            case R.id.key_6:
                key = "6";
                break;
            case R.id.key_7:
                key = "7";
                break;
            case R.id.key_8:
                key = "8";
                break;
            case R.id.key_9:
                key = "9";
                break;
            case R.id.key_0:
                key = "0";
                break;
            // Back is encoded as the sentinel "-1", which handleKeyInput reads as delete rather
            // than as a digit.
            case R.id.key_back:
                key = "-1";
                break;
            // Ids not listed above leave input untouched.
            default:
                return;
        }
        handleKeyInput(key);
    }

    /**
     * A delete on non-empty input removes the last digit and returns at once, so the six-digit
     * checks never run for it; for example "123" becomes "12". A digit is appended only while
     * fewer than six are present. A delete on empty input falls through, storing "" for the
     * current step and doing nothing else.
     */
    public final void handleKeyInput(String key) {
        if (key.equals("-1") && input.length() > 0) {
            input = input.substring(0, input.length() - 1);
            updateDots();
            return;
        }
        if (!key.equals("-1") && input.length() < 6) {
            input += key;
            updateDots();
        }
        // The step's own copy is overwritten on every key, so it equals input at the moment the
        // sixth digit arrives.
        if (step == 1) {
            firstPasscode = input;
        } else if (step == 2) {
            confirmPasscode = input;
        } else if (step == 3) {
            loginPasscode = input;
        }
        if (input.length() == 6) {
            // Moving to step 2 before resetPasscode makes the cleared screen show the confirm
            // title; firstPasscode keeps the six digits.
            if (step == 1) {
                step = 2;
                resetPasscode();
            } else if (step == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "Setup_Passcode");
                ShopUtils.logAnalyticsEvent("SetupPasscode_Click", bundle);

                // A mismatch only shakes the dots; no request is sent.
                if (!firstPasscode.equals(confirmPasscode)) {
                    shakeLayout();
                } else {
                    showLoadingDialog();
                    // The passcode is saved and the member id stored only after the server accepts
                    // the update; an invalid response just hides the loading dialog.
                    ApiManager.getInstance(context).updateExternalLogin(new ApiListener() {
                        @Override
                        public void response(BaseResponse baseResponse, String message) {
                            hideLoading();
                            if (baseResponse.isValid()) {
                                // commit writes synchronously, so the passcode is stored before
                                // the activity closes or goes back.
                                context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).edit().putString("PASSCODE", firstPasscode).commit();
                                // Copies the member id from the stored profile into its own slot,
                                // then mirrors that value into AppSession.
                                ShopUtils.saveMemberId(context, ShopUtils.loadProfile(context).getMemberId());
                                AppSession.memberId = ShopUtils.getMemberId(context);
                                if (finishOnSuccess) {
                                    getActivity().finish();
                                } else {
                                    getActivity().onBackPressed();
                                }
                            }
                        }

                        @Override
                        public void showMsg(String msg) {
                            hideLoading();
                            ShopUtils.showErrorDialog(getActivity(), msg);
                        }
                    });
                }
            } else if (step == 3) {
                // An empty stored value counts as no passcode, so the entry fails and is counted
                // as a miss.
                String savedPasscode = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).getString("PASSCODE", "");
                if (!TextUtils.isEmpty(savedPasscode) && loginPasscode.equals(savedPasscode)) {
                    showLoadingDialog();
                    ApiManager apiManager = ApiManager.getInstance(getContext());
                    ApiListener listener = new ApiListener() {
                        @Override
                        public void response(BaseResponse baseResponse, String message) {
                            // On a valid reply the session is saved and MemberActivity reloads the
                            // user data, and the loading dialog is not hidden here; it is hidden
                            // only on an invalid reply or an error message.
                            if (baseResponse.isValid()) {
                                AppSession.saveLoginSession(baseResponse, true, context);
                                ((MemberActivity) getActivity()).loadUserData();
                            } else {
                                hideLoading();
                            }
                        }

                        @Override
                        public void showMsg(String msg) {
                            hideLoading();
                            ShopUtils.showErrorDialog(getActivity(), msg);
                        }
                    };
                    // The request body carries the member id from AppSession and this device's id,
                    // and AesUtil.encrypt encodes it before the call is built.
                    JsonObject params = new JsonObject();
                    params.addProperty("member_id", AppSession.memberId);
                    params.addProperty("device_id", DeviceId.getDeviceId());
                    ApiConfig config = new ApiConfig();
                    config.listener = listener;
                    config.context = apiManager.context;
                    config.showError = true;
                    try {
                        Call externalLoginResult = apiManager.apiService.getExternalLoginResult(AesUtil.encrypt(params));
                        // The callback gets config, which carries the listener above, the
                        // manager's context and the showError flag.
                        BaseCallback callback = new RegisterAccountResponseHandler();
                        callback.config = config;
                        externalLoginResult.enqueue(callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A wrong passcode clears input, so the user retypes all six digits.
                    shakeLayout();
                    resetPasscode();
                    failedAttempts += 1;
                    // The third wrong entry in this fragment's lifetime, for example after two
                    // earlier misses, clears the stored member id and goes back.
                    if (failedAttempts >= 3) {
                        AppSession.clearMemberId(context);
                        getActivity().onBackPressed();
                    }
                }
            }
        }
    }

    /**
     * Turns every dot off, then lights the first input.length() of them, so "123" lights dots one
     * to three; this relies on input never exceeding six. The log lines record only the digit
     * count, never the digits.
     */
    public final void updateDots() {
        for (int index = 0; index < passcodeViews.length; index += 1) {
            passcodeViews[index].setImageResource(R.drawable.passcode_off);
        }
        for (int index = 0; index < input.length(); index += 1) {
            passcodeViews[index].setImageResource(R.drawable.passcode_on);
        }
        if (step == 1) {
            Log.i(tag, "passcode digits: " + input.length());
        } else if (step == 2) {
            Log.i(tag, "confirm passcode digits: " + input.length());
        } else {
            Log.i(tag, "login passcode digits: " + input.length());
        }
    }

    public final void resetPasscode() {
        input = "";
        for (int index = 0; index < passcodeViews.length; index += 1) {
            passcodeViews[index].setImageResource(R.drawable.passcode_off);
        }
        // Step 1 shows the change or set-up title depending on isChangeMode; any other step shows
        // the confirm title.
        String title = getString(step == 1 ? isChangeMode ? R.string.passcode_change : R.string.passcode_set_up : R.string.passcode_confirm);
        tvTitle.setText(title);
    }

    /**
     * Plays a single 700 ms shake on the dot row; repeat(0) means no repetitions after the first
     * run.
     */
    public final void shakeLayout() {
        YoYo.with(Techniques.Shake)
                .duration(700)
                .repeat(0)
                .playOn(llPasscode);
    }

}
