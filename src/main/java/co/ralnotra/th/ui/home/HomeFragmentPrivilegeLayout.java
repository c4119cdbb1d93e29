/*
 * Shows a horizontal strip of privilege cards and handles a tap on a card. setList builds a new
 * adapter for the given list together with a click handler. On a tap, the handler logs an
 * analytics event, closes overlays on the hosting MainActivity and opens a
 * PrivilegeDetailFragment: straight away for guests, or through a profile request handed a
 * PrivilegeSelectionListener for logged-in users. The view's context has to be a MainActivity,
 * since the handler casts it on every tap.
 */
package co.ralnotra.th.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Privilege;
import co.ralnotra.th.ui.privilege.PrivilegeDetailFragment;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.PrivilegeAdapter;
import app.ui.common.EdgeSpacingDecoration;
import app.network.ApiManager;
import app.home.callbacks.PrivilegeSelectionListener;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.AppSession;
import app.util.McPointsCallback;
import app.util.ScreenUtils;

import app.data.ShopUtils;

import java.util.List;

public class HomeFragmentPrivilegeLayout extends LinearLayout {
	/**
	 * Click handler of the privilege cards; it keeps the layout for PrivilegeSelectionListener.
	 */
	public abstract static class PrivilegeItemHandler implements BaseRecyclerAdapter.OnItemClickListener {
		public final HomeFragmentPrivilegeLayout layout;

		public PrivilegeItemHandler(HomeFragmentPrivilegeLayout layout) {
			this.layout = layout;
		}
	}

	public Context context;
	@BindView(R.id.rv_privilege)
	public RecyclerView rvPrivilege;

	public HomeFragmentPrivilegeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = getContext();
		LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_privilege_layout, this);
		ButterKnife.bind(this, this);
	}

	public void setList(List<Privilege> privileges) {
		// Each call builds a new adapter and handler, and setAdapter below replaces whatever list
		// was shown before.
		PrivilegeAdapter privilegeAdapter = new PrivilegeAdapter(context, new PrivilegeItemHandler(this) {
			@Override
			public void onItemClick(View view, int position, Object item) {
				Privilege privilege = (Privilege) item;
				String privilegeId = privilege.getId();
				Bundle params = new Bundle();
				params.putString("item_name", "Homepage_Privilege");
				params.putString("item_id", privilegeId);
				// The event is logged before any navigation, so a tap is recorded on both branches
				// below.
				ShopUtils.logAnalyticsEvent("HomepagePrivilege_click", params);

				((MainActivity) context).closeOverlays();

				PrivilegeDetailFragment privilegeDetailFragment = new PrivilegeDetailFragment();

				// Inside this handler, this is the anonymous handler, not the layout;
				// PrivilegeSelectionListener gets it with the fresh fragment and the privilege.
				// The fragment's privilege field is not set on this branch, and refreshMenu runs
				// as soon as getSimpleProfile returns.
				if (AppSession.loggedIn) {
					// Logged-in users load their profile before the detail screen is shown
					ApiManager.getInstance(context).getSimpleProfile(new McPointsCallback(new PrivilegeSelectionListener(this, privilegeDetailFragment, privilege)));
				} else {
					// Guests get the privilege set directly on the fragment before the bottom
					// navigation is hidden and the fragment is swapped in.
					privilegeDetailFragment.privilege = privilege;

					((MainActivity) context).hideBottomNavigation();
					((MainActivity) context).replaceFragment((privilegeDetailFragment));
				}
				((MainActivity) context).refreshMenu();
			}
		});
		// A horizontal manager that is not reversed, so cards run sideways in list order.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
		rvPrivilege.setLayoutManager(linearLayoutManager);
		// The 10 dp card spacing is converted to pixels, because the decoration works in pixels.
		EdgeSpacingDecoration edgeSpacingDecoration = new EdgeSpacingDecoration(ScreenUtils.dpToPx(10));
		rvPrivilege.addItemDecoration(edgeSpacingDecoration);
		// Items are set before setAdapter so the list has its data when the adapter is attached.
		privilegeAdapter.items = privileges;
		rvPrivilege.setAdapter(privilegeAdapter);
	}
}
