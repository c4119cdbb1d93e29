/*
 * Settings screen for the passcode lock: the switch mirrors whether a member id is stored,
 * switching it on opens PasscodeFragment to set a passcode and switching it off clears the id,
 * while the change-passcode text opens PasscodeFragment in change mode.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.ui.member.PasscodeFragment;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;
import com.suke.widget.SwitchButton;

import app.data.ShopUtils;
import app.ui.BaseFragment;
import app.util.AppSession;

public class PasscodeLockFragment extends BaseFragment {

    public Context context;

    @BindView(R.id.switch_touch_id)
    public SwitchButton switchTouchId;

    @BindView(R.id.tv_change_passcode)
    public CustomTextView tvChangePasscode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_passcode_lock;
    }

    @Override
    public void initViews() {
        context = getContext();

        ShopUtils.setCurrentScreen(getActivity(), "Passcode_Lock_Setting");

        // The checked state is set before the listener is attached, so restoring it here neither
        // opens the passcode screen nor clears the id.
        switchTouchId.setChecked(!TextUtils.isEmpty(ShopUtils.getMemberId(context)));

        switchTouchId.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(isChecked) {
                    PasscodeFragment passcodeFragment = new PasscodeFragment();
                    passcodeFragment.finishOnSuccess = false;
                    MainActivity activity = (MainActivity) getActivity();
                    activity.addFragment(passcodeFragment);
                } else {
                    // Turning the switch off clears the stored id at once, with no confirmation
                    // step.
                    AppSession.clearMemberId(context);
                }
            }
        });
    }

    @OnClick(R.id.tv_change_passcode)
    public void onViewClicked() {
        PasscodeFragment passcodeFragment = new PasscodeFragment();
        passcodeFragment.finishOnSuccess = false;
        // Same setup as enabling the lock from the switch, plus change mode.
        passcodeFragment.isChangeMode = true;
        MainActivity activity = (MainActivity) getActivity();
        activity.addFragment(passcodeFragment);
    }
}
