/*
 * Lists privileges and promotions, and opens the detail screen for the one tapped. `initViews`
 * registers the screen, shows the bottom navigation and a loading dialog, and makes the sign-in
 * text open `MemberActivity`. Each `onResume` branches on `AppSession.loggedIn`. A member's points
 * are fetched first, and the member privilege list is requested only inside that callback. A guest
 * gets the public list through a call built here, with promotions placed before privileges.
 * `showPrivileges` sets up a new adapter each time it runs and passes the current point balance
 * both to the adapter and to any detail screen opened from it.
 */
package co.ralnotra.th.ui.privilege;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.item.IPrivilege;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.PrivilegeListResponse;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.PrivilegeAdapter2;
import app.listener.ItemSelectListener;
import app.network.ApiManager;
import app.network.callback.ApiConfig;
import app.network.callback.ApiListener;
import app.net.callback.BaseCallback;
import app.net.callback.GenericCallback;
import app.ui.BaseFragment;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.privilege.PrivilegeListResponseHandler;
import app.util.AppSession;
import app.util.McPointsCallback;
import app.data.ShopUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PrivilegeListFragment extends BaseFragment {
    @BindView(R.id.rv_privilege)
    public RecyclerView rvPrivilege;
    @BindView(R.id.tv_mcpoints)
    public TextView tvMcpoints;
    @BindView(R.id.tv_login_sign)
    public CustomTextView tvLoginSign;
    @BindView(R.id.label_mcpoints)
    public CustomTextView labelMcpoints;
    public Context context;
    /**
     * Stays 0 for a guest, and otherwise holds the last balance fetched. It is copied into the
     * adapter and into each detail screen.
     */
    public int memberMcPoints;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privilege_list;
    }

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "Privilege");
        ((MainActivity) getActivity()).showBottomNavigation();

        context = getContext();
        // Shown once per view creation. `showPrivileges` calls `hideLoading` after the list is
        // attached.
        showLoadingDialog();

        // Opens the member screen. When the user comes back, `onResume` runs again and takes the
        // signed-in branch if `AppSession.loggedIn` is now true.
        tvLoginSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MemberActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the list and the points label refresh after sign-in or after
        // returning from a detail screen.
        if (AppSession.loggedIn) {
            labelMcpoints.setVisibility(View.VISIBLE);
            tvMcpoints.setVisibility(View.VISIBLE);
            ShopUtils.loadProfile(context);
            tvLoginSign.setVisibility(View.GONE);

            // The list is requested only after the points arrive, so `memberMcPoints` is already
            // updated when the member list request starts.
            ApiManager.getInstance(context).getSimpleProfile(new McPointsCallback(new ItemSelectListener<Integer>() {
                @Override
                public void onItemSelected(Integer data) {
                    memberMcPoints = data;
                    // The balance is shown before the list request is sent.
                    tvMcpoints.setText(String.valueOf(memberMcPoints));
                    ApiManager.getInstance(context).getMemberPrivilegeList(new PrivilegeListResponseHandler(PrivilegeListFragment.this));
                }
            }));


        } else {
            tvMcpoints.setVisibility(View.GONE);
            labelMcpoints.setVisibility(View.GONE);
            tvLoginSign.setVisibility(View.VISIBLE);

            ApiManager apiManager = ApiManager.getInstance(context);
            ApiListener listener = new ApiListener() {
                @Override
                public void response(BaseResponse response, String code) {
                    // Promotions go first and privileges after. For example, two promotions and
                    // three privileges give five items, with the promotions at positions 0 and 1.
                    ArrayList<IPrivilege> result = new ArrayList<>();
                    // The cast matches the class given to `GenericCallback`, which builds the
                    // response object.
                    PrivilegeListResponse listResponse = (PrivilegeListResponse) response;
                    result.addAll(((PrivilegeListResponse.Result) listResponse.getResult().getData()).getPromotions());
                    result.addAll(((PrivilegeListResponse.Result) listResponse.getResult().getData()).getPrivilege());

                    showPrivileges(result);

                }

                @Override
                public void showMsg(String msg) {

                }
            };
            // Guest request for the public privilege list
            ApiConfig config = new ApiConfig();
            // The config tells the callback where to deliver the result, which context to use and
            // that a loading indicator is wanted.
            config.listener = listener;
            config.context = apiManager.context;
            config.showLoading = true;
            // The guest request is built from `apiService` directly rather than through an
            // `ApiManager` method, and `enqueue` runs it asynchronously.
            Call privilegeListCall = apiManager.apiService.getPrivilegeListResult();
            BaseCallback callback = new GenericCallback<>(PrivilegeListResponse.class);
            callback.config = config;
            privilegeListCall.enqueue(callback);
        }
    }

    public void showPrivileges(List<IPrivilege> privilegeList) {
        BaseRecyclerAdapter.OnItemClickListener listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // Adapter items are `IPrivilege` objects, so the clicked data is cast back to that
                // type.
                IPrivilege selectedPrivilege = (IPrivilege) data;
                Log.i(tag, "Click Privilege: " + selectedPrivilege.getTitle());
                PrivilegeDetailFragment fragment = new PrivilegeDetailFragment();
                // The detail screen receives the tapped item and the balance as it stands at tap
                // time.
                fragment.privilege = selectedPrivilege;
                fragment.mcPoints = memberMcPoints;
                ((MainActivity) getActivity()).hideBottomNavigation();
                ((MainActivity) getActivity()).replaceFragmentSlideLeft(fragment);
            }
        };
        // A new adapter is built on every call and replaces the previous one when it is set below.
        final PrivilegeAdapter2 privilegeAdapter = new PrivilegeAdapter2(context, listener);
        LinearLayoutManager llManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvPrivilege.setLayoutManager(llManager);
        // Stops the `RecyclerView` from taking part in nested scrolling with its parent.
        rvPrivilege.setNestedScrollingEnabled(false);

        // The items and point threshold are assigned before `setAdapter`, so the first layout
        // already sees them.
        privilegeAdapter.items = privilegeList;
        privilegeAdapter.mcPointThreshold = memberMcPoints;
        rvPrivilege.setAdapter(privilegeAdapter);
        hideLoading();
    }

}
