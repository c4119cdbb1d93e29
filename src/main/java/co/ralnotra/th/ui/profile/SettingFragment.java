/*
 * Shows the settings screen: the current app language, a push-notification switch, and
 * passcode-lock and logout rows that appear only for a logged-in session. initViews fills these
 * from AppSession and the saved preferences, then installs the switch listener, which saves the
 * new choice and sends a push-registration request. Row taps go to onViewClicked, which opens the
 * language or passcode screen on the MainActivity or logs out.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.RegisterPushRequest;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;
import com.suke.widget.SwitchButton;

import app.data.ShopUtils;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.util.AppSession;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.tv_language)
    public CustomTextView tvLanguage;
    @BindView(R.id.switch_notification)
    public SwitchButton switchNotification;
    @BindView(R.id.tv_passcode_lock)
    public CustomTextView tvPasscodeLock;
    @BindView(R.id.tv_logout)
    public CustomTextView tvLogout;

    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "Setting");
        context = getContext();
        tvLogout.setVisibility(AppSession.loggedIn ? View.VISIBLE : View.GONE);
        tvPasscodeLock.setVisibility(AppSession.loggedIn ? View.VISIBLE : View.GONE);
        String language = ShopUtils.loadAppLanguage(context);
        // Only the codes en, th and zh set the label; any other stored code leaves the text the
        // layout already had.
        switch (language) {
            case "en":
                tvLanguage.setText(getText(R.string.english));
                break;
            case "th":
                tvLanguage.setText(getText(R.string.thai));
                break;
            case "zh":
                tvLanguage.setText(getText(R.string.simplified_chinese));
                break;
        }
        // The switch is set from the saved flag, false when none is stored, before the listener is
        // attached, so setting this initial state neither saves nor sends a request.
        switchNotification.setChecked(context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).getBoolean("PUSH_NOTIFICATION", false));
        switchNotification.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                // The choice is saved locally before the request is sent, so the saved value is
                // written whatever the request's outcome.
                ShopUtils.savePushNotification(context, isChecked);
                RegisterPushRequest request = new RegisterPushRequest(isChecked, true);
                ApiManager.getInstance(context).registerPush(request, new ApiListener() {
                    @Override
                    public void response(BaseResponse baseResponse, String responseString) {
                        responseString.equals("0");
                    }

                    @Override
                    public void showMsg(String msg) {

                    }
                });
            }
        });
    }

    @OnClick({R.id.tv_language, R.id.switch_notification, R.id.tv_passcode_lock, R.id.tv_logout})
    public void onViewClicked(View view) {
        // switch_notification is in the click list but has no case here, so its click does nothing
        // in this method; toggling is handled by the checked-change listener.
        switch (view.getId()) {
            // The activity is cast to MainActivity, so these rows only work when this fragment is
            // hosted by that activity.
            case R.id.tv_language:
                LanguageFragment languageFragment = new LanguageFragment();
                languageFragment.listener = new LanguageFragment.LanguageCallback() {};
                ((MainActivity) getActivity()).addFragment(languageFragment);
                break;
            case R.id.tv_logout:
                AppSession.logout(context);
                break;
            case R.id.tv_passcode_lock:
                ((MainActivity) getActivity()).addFragment(new PasscodeLockFragment());
                break;
        }
    }
}
