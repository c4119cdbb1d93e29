/*
 * Lets the user search stores by keyword, facility filters and a distance band, then shows the
 * matches on a result screen. initViews builds the two chip lists and wires their adapters back
 * into this fragment, which keeps the choices in selectedFilters and distance. onClickSearch turns
 * those choices into a SearchStoreRequest and, on a valid reply, pushes a
 * StoreSearchResultFragment holding the returned stores. The facility list and the search
 * coordinates come from static fields on FilterIcons, and onDestroy clears FilterIcons.filterFlags
 * when the screen goes away.
 */
package co.ralnotra.th.ui.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.DistanceFilterOption;
import co.ralnotra.th.item.FilterOption;
import co.ralnotra.th.item.SearchStoreRequest;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.StoreSearchResponse;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;

import app.ui.adapter.FilterAdapter;
import app.ui.adapter.DistanceFilterAdapter;
import app.listener.ItemSelectListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.util.FilterIcons;
import app.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class StoreKeywordSearchFragment
        extends BaseFragment
        implements ItemSelectListener {

    @BindView(R.id.et_keyword)
    public EditText etKeyword;
    @BindView(R.id.rv_filter)
    public RecyclerView rvFilter;
    @BindView(R.id.rv_filter_distance)
    public RecyclerView rvFilterDistance;
    @BindView(R.id.tv_filter_distance)
    public TextView tvFilterDistance;

    public Context context;

    /**
     * Replaced in initViews by the shared FilterIcons.filterOptions list itself, not a copy, so
     * the adapter, this fragment and any other user of that list see the same objects.
     */
    public List<FilterOption> filterOptions = new ArrayList<>();
    public List<DistanceFilterOption> distanceOptions = new ArrayList<>();
    /**
     * Search radius in metres sent with the request; it stays 0 until a distance chip is chosen,
     * and the "more than 10 km" chip also sets 0, so both cases send the same value.
     */
    public int distance = 0;
    // One flag per entry of filterOptions
    public boolean[] selectedFilters;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_search;
    }

    /**
     * Receives toggles from the FilterAdapter registered in initViews; the flag is stored at the
     * option's position found with indexOf, so it lines up with filterOptions when onClickSearch
     * reads the two side by side.
     */
    @Override
    public void onItemSelected(Object object) {
        FilterOption option = (FilterOption) object;
        selectedFilters[filterOptions.indexOf(option)] = option.isSelected();

        // Logs the whole flag array as JSON, e.g. [false,true,false] after only the second of
        // three chips is selected.
        Log.i(tag, JsonHelper.getInstance().toJson(selectedFilters));
    }

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "Store_Locator_Search");
        context = getContext();

        // Tapping anywhere on the background closes the soft keyboard.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(getActivity());
            }
        });

        filterOptions = FilterIcons.filterOptions;
        // Sized from the list just assigned, so each flag index matches an option index; all flags
        // start false.
        selectedFilters = new boolean[filterOptions.size()];
        // Chips flow left to right and wrap onto new rows instead of scrolling.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        rvFilter.setLayoutManager(layoutManager);
        FilterAdapter adapter = new FilterAdapter(context);
        adapter.selectListener = this;
        adapter.items = filterOptions;
        rvFilter.setAdapter(adapter);

        // Runs 100 ms later on the view's message queue, after initViews has returned, to focus
        // the keyword box and ask for the keyboard.
        etKeyword.postDelayed(new Runnable() {
            @Override
            public void run() {
                etKeyword.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etKeyword, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A second layout manager is needed because one layout manager can serve only one
        // RecyclerView.
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(context);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager2.setFlexWrap(FlexWrap.WRAP);
        rvFilterDistance.setLayoutManager(layoutManager2);

        // Cleared first so that running initViews again on the same instance does not add the
        // three options twice.
        distanceOptions.clear();

        // Distances are in metres: 3 * 1000 = 3000 and 10 * 1000 = 10000; the icon drawables are
        // looked up by name at runtime.
        distanceOptions.add(new DistanceFilterOption(getString(R.string.filter_3_km),
                context.getResources().getIdentifier("icon_walk", "drawable", context.getPackageName()),
                3 * 1000, false));
        distanceOptions.add(new DistanceFilterOption(getString(R.string.filter_less_or_equal_10_km),
                context.getResources().getIdentifier("icon_bicycle", "drawable", context.getPackageName()),
                10 * 1000, false));
        distanceOptions.add(new DistanceFilterOption(getString(R.string.filter_more_than_10_km),
                context.getResources().getIdentifier("icon_drive", "drawable", context.getPackageName()),
                0, false));

        DistanceFilterAdapter adapter2 = new DistanceFilterAdapter(context);
        // Only records the chosen radius; the request is built from it later in onClickSearch.
        adapter2.listener = new ItemSelectListener() {
            @Override
            public void onItemSelected(Object object) {
                DistanceFilterOption option = (DistanceFilterOption) object;
                distance = option.getDistance();
            }

        };
        adapter2.items = distanceOptions;
        rvFilterDistance.setAdapter(adapter2);

        // Distance filters are only shown when some location permission is granted
        boolean locationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;

        // The list and its label are hidden together, and GONE also removes the space they would
        // take.
        rvFilterDistance.setVisibility(locationPermission ? View.VISIBLE : View.GONE);
        tvFilterDistance.setVisibility(locationPermission ? View.VISIBLE : View.GONE);
    }

    /**
     * Bound to the back icon by the generated binding.
     */
    @OnClick
    public void onClickLeft() {
        getActivity().onBackPressed();
    }

    /**
     * Bound to the search button; facility ids are added in list order, e.g. flags
     * [true,false,true] add the ids of options 0 and 2.
     */
    @OnClick
    public void onClickSearch() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < selectedFilters.length; i++) {
            if (selectedFilters[i]) {
                list.add(filterOptions.get(i).getId());
            }
        }

        SearchStoreRequest request = new SearchStoreRequest();
        request.setKeyword(etKeyword.getText().toString());
        // Coordinates are read from FilterIcons statics at click time, not from this fragment.
        request.setLng(FilterIcons.longitude);
        request.setLat(FilterIcons.latitude);
        request.setFacilities(list);
        request.setDistance(distance);

        // Each of the two callbacks below hides this loading indicator again.
        showLoading();
        ApiManager.getInstance(context).searchStores(request, new ApiListener() {

            @Override
            public void response(BaseResponse response, String type) {
                StoreKeywordSearchFragment.this.hideLoading();
                // An invalid response only hides the loader; no message or navigation follows.
                if (response.isValid()) {
                    StoreSearchResultFragment fragment = new StoreSearchResultFragment();
                    // The casts expect a StoreSearchResponse whose data is a
                    // StoreSearchResponse.Result; the stores are set before addFragment so the
                    // result screen has them when it builds its views.
                    fragment.stores = ((StoreSearchResponse.Result) ((StoreSearchResponse) response).getResult().getData())
                            .getStores();
                    ((MainActivity) StoreKeywordSearchFragment.this.getActivity()).addFragment(fragment);
                }
            }

            @Override
            public void showMsg(String msg) {
                StoreKeywordSearchFragment.this.hideLoading();
                ShopUtils.showErrorDialog(StoreKeywordSearchFragment.this.getActivity(), msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset the shared filter flags
        for (int i = 0; i < FilterIcons.filterFlags.length; i++) {
            // Only the static filterFlags array is cleared here; selectedFilters belongs to this
            // instance and goes away with it.
            FilterIcons.filterFlags[i] = false;
        }
    }
}
