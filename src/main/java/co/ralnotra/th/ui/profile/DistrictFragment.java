/*
 * Lists the districts of one province and hands the tapped district back to a listener. initViews
 * sets the title, shows a loading dialog, and creates the adapter and layout manager. onResume
 * then requests districts for provinceId, sending a body produced by AesUtil.encrypt. Its response
 * fills the adapter and attaches it to the RecyclerView, and only then does the list appear.
 * Because the request is made in onResume, each return to this screen fetches the list again.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.item.District;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.DistrictListResponse;
import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

import app.network.AesUtil;
import app.network.ApiManager;
import app.network.callback.ApiConfig;
import app.network.callback.ApiListener;
import app.net.callback.BaseCallback;
import app.net.callback.DistrictCallback;
import app.listener.ItemSelectListener;
import app.ui.BaseFragment;
import app.ui.adapter.DistrictAdapter;
import app.ui.adapter2.BaseRecyclerAdapter;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DistrictFragment extends BaseFragment {
    @BindView(R.id.rv_select)
    public RecyclerView rvSelect;
    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    /**
     * Cleared in onDetach so that a detached fragment no longer refers to its caller.
     */
    public ItemSelectListener districtSelectListener;
    /**
     * Read in onResume, so it must be set before the fragment resumes.
     */
    public int provinceId;
    public DistrictAdapter adapter;
    public String title;
    public List<District> districts = new ArrayList<>();
    /**
     * Handed to the adapter as selectedDistrictId; it stays -1 unless a caller sets it.
     */
    public int selectedPosition = -1;
    public Context context;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_select;
    }
    @Override
    public void initViews() {
        context = getContext();
        if (title != null) {
            appToolbar.setTitle(title);
        }
        showLoadingDialog();
        adapter = new DistrictAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                District district = (District) item;
                // Without a listener a tap does nothing and the screen stays open. With one, the
                // district is delivered before the screen goes back.
                if (districtSelectListener != null) {
                    districtSelectListener.onItemSelected(district);
                    getActivity().onBackPressed();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvSelect.setLayoutManager(layoutManager);
        rvSelect.setNestedScrollingEnabled(false);
    }
    @Override public void onDetach() {
        this.districtSelectListener = null;
        super.onDetach();
    }
    @Override
    public void onResume() {
        super.onResume();
        ApiManager apiManager = ApiManager.getInstance(context);
        // Copied into a local so the request uses the id as it stands at this resume.
        int provinceId = this.provinceId;
        ApiListener listener = new ApiListener() {
            @Override
            public void response(BaseResponse result, String errorMessage) {
                // The district list is replaced in full on each load. The adapter is attached only
                // here, so the list stays empty until the first response.
                districts = (List) ((DistrictListResponse) result).getResult().getData();
                hideLoading();
                adapter.items = districts;
                adapter.selectedDistrictId = selectedPosition;
                rvSelect.setAdapter(adapter);
            }
            @Override
            public void showMsg(String msg) {
            }
        };
        JsonObject params = new JsonObject();
        params.addProperty("province_id", provinceId);
        ApiConfig config = new ApiConfig();
        config.listener = listener;
        // config bundles the listener and context that the DistrictCallback receives through
        // callback.config.
        config.context = apiManager.context;
        config.showError = true;
        // Exceptions from encrypting the body or building the call are printed, and no request is
        // sent.
        try {
            Call call = apiManager.apiService.getDistrictListResult(AesUtil.encrypt(params));
            BaseCallback callback = new DistrictCallback();
            callback.config = config;
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
