/*
 * Shows the user's point balance and a list of past point entries. Each onResume shows a loading
 * dialog and requests the history. A valid response sets the balance text, shows or hides the
 * empty message, and builds a new adapter and layout manager for the list. Each branch of the
 * callback hides the loading dialog.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.McpointHistoryResponse;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.McpointHistoryAdapter;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.data.ShopUtils;

public class McpointHistoryFragment extends BaseFragment {

    @BindView(R.id.tv_macpoints)
    public CustomTextView tvMacpoints;

    @BindView(R.id.rv_mcpoint_history)
    public RecyclerView rvMcpointHistory;
    @BindView(R.id.tv_empty_msg)
    public TextView tvEmptyMsg;

    @Override public int getLayoutId() {
        return R.layout.fragment_mcpoint_history;
    }

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "McPoint_History");
    }

    @Override public void onResume() {
        super.onResume();
        showLoadingDialog();
        ApiManager.getInstance(getContext()).getMcpointHistory(new ApiListener() {
            @Override public void response(BaseResponse result, String errorMessage) {
                // An invalid response leaves the previously shown balance and list unchanged.
                if (!result.isValid()) {
                    hideLoading();
                    return;
                }
                McpointHistoryResponse.Result data = (McpointHistoryResponse.Result) ((McpointHistoryResponse) result).getResult().getData();
                // The balance is made into a String first, because TextView.setText given an int
                // treats it as a string resource id.
                tvMacpoints.setText(new StringBuilder("").append(data.getMcPoints()).toString());
                BaseRecyclerAdapter adapter = new McpointHistoryAdapter(getContext());
                // INVISIBLE rather than GONE keeps the message's space in the layout. The message
                // shows only when the history list has size 0.
                tvEmptyMsg.setVisibility(data.getMcPointsHistories().size() == 0 ? View.VISIBLE : View.INVISIBLE);
                adapter.items = data.getMcPointsHistories();
                // A new adapter and layout manager are set on every resume, replacing the previous
                // ones.
                rvMcpointHistory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                rvMcpointHistory.setAdapter(adapter);
                rvMcpointHistory.setNestedScrollingEnabled(false);
                hideLoading();
            }
            @Override public void showMsg(String msg) {
                hideLoading();
            }
        });
    }
}
