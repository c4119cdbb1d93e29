/*
 * Handles a profile API result inside MemberActivity, and both callbacks first dismiss the loading
 * dialog. A valid response sets AppSession.memberId, saves the profile JSON, updates push
 * registration, then either finishes the activity or clears the stored member id and shows a
 * MessageDialog. The dialog's buttons either close the activity or open PasscodeFragment. Null or
 * invalid responses leave the activity open with nothing shown.
 */
package app.ui.base;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.item.Profile;
import co.ralnotra.th.item.RegisterPushRequest;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.GetProfileResponse;
import co.ralnotra.th.ui.member.PasscodeFragment;

import com.mobile.app.mcdelivery.R;

import app.listener.RetryListener;
import app.network.callback.ApiListener;
import app.ui.fragment.dialog.MessageDialog;
import app.util.AppSession;
import app.util.JsonHelper;
import app.data.ShopUtils;

import com.google.gson.Gson;

public class MemberProfileCallback implements ApiListener
{
    public final MemberActivity activity;

    public MemberProfileCallback(MemberActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void response(final BaseResponse baseResponse, final String s) {
        this.activity.hideLoadingDialog();
        if (baseResponse != null) {
            if (baseResponse.isValid()) {
                final String logTag = this.activity.logTag;
                final StringBuilder sb = new StringBuilder();
                sb.append("requestGetProfileResult data: ");
                sb.append(new Gson().toJson(baseResponse));
                Log.i(logTag, sb.toString());
                final Profile profile = ((GetProfileResponse)baseResponse).getResult().getData();
                AppSession.memberId = profile.getMemberId();
                ShopUtils.saveLoginUser(this.activity, JsonHelper.getInstance().toJson(profile));
                RegisterPushRequest.updatePushNotification(this.activity);
                // Facebook logins skip this check and finish directly. For other logins, the
                // dialog appears when the profile's member id differs from what
                // ShopUtils.getMemberId returns. equals is called on getLoginType() and
                // getMemberId(), so both must be non-null.
                if (!profile.getLoginType().equals("facebook") && !profile.getMemberId().equals(ShopUtils.getMemberId(this.activity))) {
                    AppSession.clearMemberId(this.activity);
                    final MemberActivity activity = this.activity;
                    // Left button ("no thanks"): close the activity.
                    final RetryListener finishListener = new RetryListener() {
                        @Override
                        public void onRetry() {
                            MemberProfileCallback.this.activity.finish();
                        }
                    };
                    // Right button: show PasscodeFragment through BaseActivity.replaceFragment,
                    // which also pushes it onto the back stack.
                    final RetryListener passcodeListener = new RetryListener() {
                        @Override
                        public void onRetry() {
                            MemberProfileCallback.this.activity.replaceFragment(new PasscodeFragment());
                        }
                    };
                    final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    final androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    final MessageDialog messageDialog = new MessageDialog();
                    messageDialog.title = activity.getString(R.string.passcode_dialog_title);
                    messageDialog.message = activity.getString(R.string.passcode_dialog_message);
                    messageDialog.leftButtonText = activity.getString(R.string.btn_no_thanks);
                    messageDialog.leftListener = finishListener;
                    messageDialog.rightButtonText = activity.getString(R.string.btn_yes);
                    messageDialog.rightListener = passcodeListener;
                    messageDialog.showImage = true;
                    messageDialog.cancelable = true;
                    messageDialog.show(transaction, "dialog");
                }
                else {
                    this.activity.finish();
                }
            }
        }
    }

    @Override
    public void showMsg(final String s) {
        this.activity.hideLoadingDialog();
        ShopUtils.showErrorDialog(this.activity, s);
    }
}
