/*
 * Finds the required rv_privilege view under source, casts it to RecyclerView and stores it in the
 * layout's rvPrivilege field. A missing or differently typed view throws at bind time.
 */
package co.ralnotra.th.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.app.mcdelivery.R;

public class HomeFragmentPrivilegeLayout_ViewBinding implements Unbinder {
	public HomeFragmentPrivilegeLayout_ViewBinding(HomeFragmentPrivilegeLayout target, View source) {
		View view;
		view = Utils.findRequiredView(source, R.id.rv_privilege, "field 'rvPrivilege'");
		target.rvPrivilege = Utils.castView(view, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
	}

	@Override
	public void unbind() {
	}
}
