/*
 * Shows a list of provinces for the user to pick from and reports the choice back through an
 * ItemSelectListener set by the caller. initViews prepares the toolbar title, a loading dialog,
 * the adapter and the layout manager. onResume then requests the province list, and only when the
 * reply arrives are the items and the preselected ID put into the adapter and the adapter attached
 * to the list. A tap on a row passes that Province to the listener and closes the screen with a
 * back press.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.item.Province;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.ProvinceListResponse;
import co.ralnotra.th.view.AppToolbar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mobile.app.mcdelivery.R;

import app.ui.adapter.ProvinceAdapter;
import app.network.ApiManager;
import app.network.callback.ApiConfig;
import app.network.callback.ApiListener;
import app.net.callback.BaseCallback;
import app.net.callback.GenericCallback;
import app.ui.BaseFragment;
import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ProvinceFragment extends BaseFragment {
    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.rv_select)
    public RecyclerView rvSelect;

    /**
     * Replaced wholesale by the list from each reply; it stays empty until the first reply
     * arrives.
     */
    public List<Province> provinces = new ArrayList<>();
    public ProvinceAdapter adapter;
    /**
     * Copied into the adapter with each reply; it stays -1 unless the caller sets it before the
     * list loads.
     */
    public int selectedProvinceId = -1;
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
        adapter = new ProvinceAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                Province province = (Province) obj;
                // Without a listener the tap is ignored and the screen stays open, since there is
                // nowhere to send the choice.
                if (listener != null) {
                    listener.onItemSelected(province);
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
        // Runs on every resume, so the list is fetched again each time this screen returns to the
        // foreground; it uses the context stored by initViews.
        super.onResume();
        ApiManager apiManager = ApiManager.getInstance(context);
        ApiListener apiListener = new ApiListener() {
            @Override
            public void response(BaseResponse baseResponse, String responseString) {
                provinces = ((ProvinceListResponse) baseResponse).getResult().getData();
                hideLoading();
                adapter.items = provinces;
                adapter.selectedProvinceId = selectedProvinceId;
                // Attaching the adapter only here keeps the list blank until data exists.
                rvSelect.setAdapter(adapter);
            }

            @Override
            public void showMsg(String msg) {

            }
        };
        ApiConfig config = new ApiConfig();
        config.listener = apiListener;
        config.context = apiManager.context;
        config.showLoading = true;
        try {
            Call call = apiManager.apiService.getProvinceListResult();
            // Parses the reply into a ProvinceListResponse and hands it to the listener
            BaseCallback callback = new GenericCallback<>(ProvinceListResponse.class);
            callback.config = config;
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that a row tapped after the fragment leaves its activity reaches no caller,
        // and the null check above then also skips the back press.
        listener = null;
        super.onDetach();
    }
}
