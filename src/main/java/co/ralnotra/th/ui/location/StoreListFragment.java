/*
 * Shows a vertical list of stores handed in through the stores field and lets the user open a
 * store's details or go to the keyword search. Tapping a store builds a StoreDetailsFragment with
 * a camera centred on that store and pushes it through MainActivity. The search bar opens
 * StoreKeywordSearchFragment, and the list button goes back.
 */
package co.ralnotra.th.ui.location;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Store;

import com.google.android.gms.maps.model.LatLng;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;

import app.ui.adapter.StoreAdapter;
import app.listener.ItemSelectListener;
import app.ui.BaseFragment;

import com.google.android.gms.maps.CameraUpdateFactory;

import java.util.ArrayList;
import java.util.List;

public class StoreListFragment extends BaseFragment {

    @BindView(R.id.rv_store)
    public RecyclerView rvStore;

    public Context context;

    /**
     * Expected to be filled by whoever creates this fragment before it is shown; if left empty,
     * the list is simply blank.
     */
    public List<Store> stores = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_list;
    }

    @Override
    public void initViews() {
        context = getContext();

        ShopUtils.setCurrentScreen(getActivity(), "Store_Locator_List");

        ((MainActivity) getActivity()).showBottomNavigation();

        // The casts to MainActivity here and in the navigation calls below expect that activity as
        // the host.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayout.VERTICAL, false);
        rvStore.setLayoutManager(layoutManager);
        StoreAdapter adapter = new StoreAdapter(context);
        adapter.storeListener = new ItemSelectListener() {
            @Override
            public void onItemSelected(Object object) {
                Store store = (Store) object;

                StoreDetailsFragment fragment = new StoreDetailsFragment();
                fragment.store = store;
                // Zoom 15 centred on the store's latitude and longitude, handed to the details
                // screen to apply.
                fragment.cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(
                        store.getLocation().getLat(),
                        store.getLocation().getLng()), 15);

                ((MainActivity) getActivity()).addFragment(fragment);
            }
        };
        adapter.items = stores;
        rvStore.setAdapter(adapter);
    }

    @OnClick({R.id.ll_search_view, R.id.ll_store_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_view:
                ((MainActivity) getActivity()).addFragment(new StoreKeywordSearchFragment());
                break;
            // The list button returns to the previous screen rather than opening a new one.
            case R.id.ll_store_list:
                getActivity().onBackPressed();
                break;
        }
    }
}
