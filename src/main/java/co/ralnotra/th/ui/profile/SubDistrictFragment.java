/*
 * Shows the sub-districts of one district for the user to pick from and hands the chosen
 * SubDistrict to a caller-supplied ItemSelectListener. initViews sets the title, shows a loading
 * dialog and builds the adapter and the vertical layout. onResume sends districtId, encoded by
 * AesUtil, to the sub-district endpoint, and the reply fills the adapter, applies the preselected
 * ID and attaches the adapter. A tap reports that row and closes the screen with a back press.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.item.SubDistrict;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.SubDistrictListResponse;
import co.ralnotra.th.view.AppToolbar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.JsonObject;
import com.mobile.app.mcdelivery.R;

import app.ui.adapter.SubDistrictAdapter;
import app.network.AesUtil;
import app.network.ApiManager;
import app.network.callback.ApiConfig;
import app.network.callback.ApiListener;
import app.net.callback.BaseCallback;
import app.net.callback.SubDistrictListResponseHandler;
import app.ui.BaseFragment;
import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SubDistrictFragment extends BaseFragment {
    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.rv_select)
    public RecyclerView rvSelect;

    public List<SubDistrict> subDistricts = new ArrayList<>();
    public SubDistrictAdapter adapter;
    /**
     * Must be set by the caller before onResume; if it is left unset, it is sent as 0.
     */
    public int districtId;
    /**
     * Passed to the adapter with each reply; it stays -1 unless the caller sets it.
     */
    public int selectedSubDistrictId = -1;
    public String title;
    public ItemSelectListener listener;
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select;
    }

    @Override
    public void initViews() {
        context = getContext();
        if (getActivity() != null)
            KeyboardUtils.hideSoftInput(getActivity());

        if (title != null) appToolbar.setTitle(title);

        showLoadingDialog();
        adapter = new SubDistrictAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                SubDistrict district = (SubDistrict) obj;
                // With no listener the tap does nothing and the screen stays open.
                if (listener != null) {
                    listener.onItemSelected(district);
                    getActivity().onBackPressed();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvSelect.setLayoutManager(layoutManager);
        rvSelect.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        // Repeats the request on every resume, replacing the list with the latest reply; it uses
        // the context stored by initViews.
        super.onResume();
        ApiManager apiManager = ApiManager.getInstance(context);
        ApiListener apiListener = new ApiListener() {
            @Override
            public void response(BaseResponse baseResponse, String responseString) {
                subDistricts = ((SubDistrictListResponse) baseResponse).getResult().getData();
                hideLoading();
                adapter.items = subDistricts;
                adapter.selectedSubDistrictId = selectedSubDistrictId;
                // The adapter is attached only once items exist, so the list stays empty until
                // then.
                rvSelect.setAdapter(adapter);
            }

            @Override
            public void showMsg(String msg) {

            }
        };
        // Request body carries the district whose sub-districts are listed
        JsonObject params = new JsonObject();
        params.addProperty("district_id", districtId);
        ApiConfig config = new ApiConfig();
        config.listener = apiListener;
        config.context = apiManager.context;
        config.showLoading = true;
        try {
            // If encoding the params or building the call throws, the catch below prints the trace
            // and no request is sent.
            Call call = apiManager.apiService.getSubDistrictListResult(AesUtil.encode(params));
            BaseCallback callback = new SubDistrictListResponseHandler();
            callback.config = config;
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that a tap after detach reaches no caller, and the null check then also skips
        // the back press when there is no activity.
        listener = null;
        super.onDetach();
    }
}
