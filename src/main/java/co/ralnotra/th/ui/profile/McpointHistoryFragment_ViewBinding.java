package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import d.b.c_2;

/**
 * Binds the balance text, history list and empty message. None of these views has a click handler.
 */
public class McpointHistoryFragment_ViewBinding implements Unbinder {
    public McpointHistoryFragment_ViewBinding(McpointHistoryFragment browse, View source) {
        browse.tvMacpoints = c_2.a(c_2.b(source, R.id.tv_macpoints, "field 'tvMacpoints'"), R.id.tv_macpoints, "field 'tvMacpoints'", CustomTextView.class);
        browse.rvMcpointHistory = c_2.a(c_2.b(source, R.id.rv_mcpoint_history, "field 'rvMcpointHistory'"), R.id.rv_mcpoint_history, "field 'rvMcpointHistory'", RecyclerView.class);
        browse.tvEmptyMsg = c_2.a(c_2.b(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'"), R.id.tv_empty_msg, "field 'tvEmptyMsg'", TextView.class);
    }
    @Override
    public void unbind() {

    }
}
