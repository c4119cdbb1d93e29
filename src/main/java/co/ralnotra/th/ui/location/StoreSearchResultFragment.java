/*
 * Lists the stores returned by a keyword search under a toolbar showing how many were found.
 * StoreKeywordSearchFragment fills stores before adding this fragment. initViews reads that list
 * once for the title and the adapter, and a tapped store opens StoreDetailsFragment centred on its
 * location.
 */
package co.ralnotra.th.ui.location;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Store;
import co.ralnotra.th.view.AppToolbar;

import com.google.android.gms.maps.model.LatLng;
import com.mobile.app.mcdelivery.R;

import app.ui.adapter.StoreAdapter;
import app.listener.ItemSelectListener;
import app.ui.BaseFragment;

import com.google.android.gms.maps.CameraUpdateFactory;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchResultFragment
        extends BaseFragment {

    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.rv_result)
    public RecyclerView rvResult;
    public Context context;
    /**
     * Must be set before the view is built; replacing the field later is not reflected in the
     * title or the adapter, which hold the old list.
     */
    public List<Store> stores = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_search_result;
    }

    @Override
    public void initViews() {
        context = getContext();

        // The result count is passed as the single format argument of the header string, e.g. 4
        // when four stores came back.
        appToolbar.setTitle(String.format(getString(R.string.location_search_result_header), stores.size()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayout.VERTICAL, false);
        rvResult.setLayoutManager(layoutManager);
        StoreAdapter adapter = new StoreAdapter(context);
        adapter.storeListener = new ItemSelectListener() {
            @Override
            public void onItemSelected(Object object) {
                Store store = (Store) object;

                StoreDetailsFragment fragment = new StoreDetailsFragment();
                fragment.store = store;
                // Uses the same zoom level 15 as the store list, so both paths open the details
                // screen framed alike.
                fragment.cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(
                        store.getLocation().getLat(),
                        store.getLocation().getLng()), 15);

                ((MainActivity) getActivity()).addFragment(fragment);
            }
        };
        adapter.items = stores;
        rvResult.setAdapter(adapter);
    }
}
