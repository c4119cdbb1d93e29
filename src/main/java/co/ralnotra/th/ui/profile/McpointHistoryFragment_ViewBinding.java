/*
 * Finds the balance text, history list and empty-message views and stores them in
 * McpointHistoryFragment's fields, setting no listeners. A missing id or wrong view class makes
 * findRequiredView or castView throw with the quoted field name.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.Utils;

public class McpointHistoryFragment_ViewBinding implements Unbinder {
    public McpointHistoryFragment_ViewBinding(McpointHistoryFragment browse, View source) {
        browse.tvMacpoints = Utils.castView(Utils.findRequiredView(source, R.id.tv_macpoints, "field 'tvMacpoints'"), R.id.tv_macpoints, "field 'tvMacpoints'", CustomTextView.class);
        browse.rvMcpointHistory = Utils.castView(Utils.findRequiredView(source, R.id.rv_mcpoint_history, "field 'rvMcpointHistory'"), R.id.rv_mcpoint_history, "field 'rvMcpointHistory'", RecyclerView.class);
        browse.tvEmptyMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'"), R.id.tv_empty_msg, "field 'tvEmptyMsg'", TextView.class);
    }
    @Override
    public void unbind() {

    }
}
