/*
 * Shows the result screen after sign-up or login. The header and message depend on
 * isFirstTimeLogin and isDailyLogin, and any daily login rewards are listed below. The caller must
 * set fromSignUp, both flags and dailyLoginRewards before initViews runs, because they are read
 * only there. While the screen is open, AppSession.rememberDefault is false and the activity's
 * back handler does nothing, which leaves the toolbar close icon as the exit; closing sets
 * rememberDefault back to true.
 */
package co.ralnotra.th.ui.member;

import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.net.result.AppSettingResponse;
import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

import app.ui.base.BaseActivity;
import app.ui.adapter.CouponAdapter2;
import app.listener.ActionListener;
import app.listener.CloseListener;
import app.ui.BaseFragment;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.AppSession;

import java.util.ArrayList;
import java.util.List;

public class SignUpSuccessFragment extends BaseFragment {

    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;

    @BindView(R.id.tv_success_header)
    public TextView tvSuccessHeader;

    @BindView(R.id.tv_success_message)
    public TextView tvSuccessMessage;

    @BindView(R.id.rv_daily_login_reward)
    public RecyclerView rvDailyLoginReward;

    /**
     * When true, the close icon calls MemberActivity.loadUserData instead of going back.
     */
    public boolean fromSignUp = false;
    public boolean isFirstTimeLogin = false, isDailyLogin = false;
    public List<AppSettingResponse.DailyLoginReward> dailyLoginRewards = new ArrayList<>();

    @Override
    public void initViews() {
        appToolbar.bringToFront();
        appToolbar.setRightIconListener(new CloseListener() {
            @Override
            public void onClose() {
                AppSession.rememberDefault = true;
                // If fromSignUp is set but the host is not a MemberActivity, the close icon does
                // nothing beyond restoring rememberDefault.
                if(fromSignUp) {
                    ComponentActivity activity = getActivity();
                    if (activity instanceof MemberActivity) {
                        ((MemberActivity)getActivity()).loadUserData();
                    }
                }else {
                    getActivity().onBackPressed();
                }
            }
        });
        // Stays false until the close icon sets it back to true.
        AppSession.rememberDefault = false;
        // Swallow back presses while this screen is shown
        ((BaseActivity)getActivity()).backPressHandler = new ActionListener() {
            @Override
            public void onAction() {

            }
        };

        // First-time login takes precedence when both flags are set; with neither set, the header
        // and message keep the text from the layout.
        if(isFirstTimeLogin){
            tvSuccessHeader.setText(getString(R.string.first_time_login_main_header));
            tvSuccessMessage.setText(getString(R.string.first_time_login_message));
        }else if(isDailyLogin){
            tvSuccessHeader.setText(getString(R.string.daily_login_main_header));
            tvSuccessMessage.setText(getString(R.string.daily_login_message));
        }

        // An empty list leaves the RecyclerView without an adapter.
        if(dailyLoginRewards.size()>0){
            BaseRecyclerAdapter adapter =  new CouponAdapter2(getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            rvDailyLoginReward.setLayoutManager(layoutManager);
            // With nested scrolling off, the list scrolls along with its parent instead of on its
            // own.
            rvDailyLoginReward.setNestedScrollingEnabled(false);
            adapter.items = dailyLoginRewards;
            rvDailyLoginReward.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must provide the four bound ids: toolbar, header, message and reward list.
        return R.layout.fragment_sign_up_success;
    }

}
