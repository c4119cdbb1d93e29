/*
 * Receives the points value chosen for a privilege and fills the prepared PrivilegeDetailFragment
 * with that privilege and value. It then hides the bottom navigation and slides the detail screen
 * in from the left.
 */
package app.home.callbacks;

import app.listener.ItemSelectListener;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Privilege;
import co.ralnotra.th.ui.home.HomeFragmentPrivilegeLayout;
import co.ralnotra.th.ui.privilege.PrivilegeDetailFragment;

public class PrivilegeSelectionListener implements ItemSelectListener {
    public final HomeFragmentPrivilegeLayout.PrivilegeItemHandler parent;
    public final PrivilegeDetailFragment fragment;
    public final Privilege privilege;

    public PrivilegeSelectionListener(HomeFragmentPrivilegeLayout.PrivilegeItemHandler parent, PrivilegeDetailFragment fragment, Privilege privilege) {
        this.parent = parent;
        this.fragment = fragment;
        this.privilege = privilege;
    }

    @Override
    public void onItemSelected(Object item) {
        // The selected item must be an Integer, or the cast fails. Both fields are set before the
        // fragment is shown.
        Integer selectedPoint = (Integer) item;
        fragment.privilege = privilege;
        fragment.mcPoints = selectedPoint;
        ((MainActivity) parent.layout.context).hideBottomNavigation();
        ((MainActivity) parent.layout.context).replaceFragmentSlideLeft(fragment);
    }
}
