/*
 * Shows the no-network layout and registers itself as
 * NetworkConnectChangedReceiver.currentActivity, clearing that field when destroyed; back presses
 * do nothing.
 */
package app.ui.base;

import co.ralnotra.th.net.NetworkConnectChangedReceiver;

import com.mobile.app.mcdelivery.R;

public class NoNetworkActivity extends BaseActivity
{
    @Override
    public int getLayoutResId() {
        return R.layout.activity_no_network;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkConnectChangedReceiver.currentActivity = null;
    }

    /**
     * The empty override means a back press does nothing here, and BaseActivity's back handling
     * never runs.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void registerNetworkListener() {
        NetworkConnectChangedReceiver.currentActivity = this;
    }
}
