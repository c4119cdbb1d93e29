/*
 * Shows a vertical list of catering entries built locally, with no data loaded. serviceType
 * controls both the content and the row type. A value of 1 gives seven "Catering Small Group
 * Meeting" rows, and tapping any of them pushes a new instance of this fragment with serviceType
 * 2. Any other value, including the default 0, gives seven "Promotion" rows with no tap action.
 * serviceType must be set before initViews runs.
 */
package co.ralnotra.th.ui.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.CateringService;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.CateringServiceAdapter;
import app.ui.BaseFragment;
import app.ui.adapter2.BaseRecyclerAdapter;

import java.util.ArrayList;

public class CateringServiceFragment extends BaseFragment {

    @BindView(R.id.rv_catering_service)
    public RecyclerView rvCateringService;

    public int serviceType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_catering_service;
    }

    @Override
    public void initViews() {
        ArrayList<CateringService> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // serviceType is checked on every pass through the loop, but it cannot change inside
            // the loop, so all seven rows are the same.
            if (serviceType == 1) {
                list.add(new CateringService("Catering Small Group Meeting", "ABC"));
            } else {
                list.add(new CateringService("Promotion", "ABC"));
            }
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvCateringService.setLayoutManager(mLayoutManager);
        CateringServiceAdapter adapter = new CateringServiceAdapter(getActivity(), new BaseRecyclerAdapter.OnItemClickListener<CateringService>() {
            @Override
            public void onItemClick(View view, int position, CateringService item) {
                // The tap handler reads serviceType when the tap happens. On the second level
                // (serviceType 2) taps do nothing, so the drill-down is one step deep.
                if (serviceType == 1) {
                    CateringServiceFragment fragment = new CateringServiceFragment();
                    fragment.serviceType = 2;
                    ((MainActivity)getActivity()).addFragment(fragment);
                }
            }
        });
        adapter.items = list;
        // The same serviceType value is passed to the adapter as its row view type, so the two
        // levels can use different row layouts.
        adapter.viewType = serviceType;
        rvCateringService.setAdapter(adapter);
    }
}
