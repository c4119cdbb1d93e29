/*
 * Checks the privilege tab of MainActivity under Robolectric, both as a guest and as a freshly
 * registered member. openPrivilegeTab builds the activity, closes the first-login reward when a
 * member is logged in, and switches the bottom navigation to its second item. listShown then lays
 * out the list so its rows exist. openAsMember clicks the row carrying a given title to reach
 * PrivilegeDetailFragment. The member tests rely on what the backend offers a member with 0
 * points.
 */
package co.ralnotra.th.ui.privilege;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.mobile.app.mcdelivery.R;

import app.AppTestSupport;
import app.util.AppSession;
import app.ui.fragment.dialog.MessageDialog;
import co.ralnotra.th.ui.dialog.PrivilegeRedeemSuccessFragment;
import co.ralnotra.th.ui.member.SignUpSuccessFragment;
import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.activity.MemberActivity;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeJobsTest {

    @Before
    public void setUp() {
        // backend() is called only for its effect. The static flags are then reset because they
        // outlive a test in the same JVM.
        AppTestSupport.backend();
        AppSession.loggedIn = false;
        AppSession.rememberDefault = true;
        MainActivity.isUpdateChecking = false;
        RuntimeEnvironment.getApplication().getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).edit()
                .putBoolean("IS_READ_TUTORIAL", false).commit();
    }

    private MainActivity openPrivilegeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only a logged-in member gets the reward screen, so the guest path skips that wait.
        if (AppSession.loggedIn) {
            // a new member first sees the first-login reward; its close icon's action (the icon is wired only
            // when the toolbar's layout attributes are read)
            AppTestSupport.waitUntil("the first-login reward", () -> shown(main) instanceof SignUpSuccessFragment);
            ((SignUpSuccessFragment) shown(main)).appToolbar.rightIconListener.onClose();
        }
        // Item 1 of the bottom navigation is the one expected to show PrivilegeListFragment.
        main.bottomNavigation.setCurrentItem(1);
        AppTestSupport.waitUntil("privilege tab", () -> shown(main) instanceof PrivilegeListFragment);
        return main;
    }

    private static Fragment shown(MainActivity main) {
        // The fragment shown is whichever one sits in rl_fragment_container, or null if none does.
        return main.getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container);
    }

    private static PrivilegeListFragment listShown(MainActivity main) {
        PrivilegeListFragment list = (PrivilegeListFragment) shown(main);
        AppTestSupport.waitUntil("privilege list", () -> list.rvPrivilege.getAdapter() != null);
        // Rows exist only after measure and layout. A 4000-pixel-tall layout lets more rows be
        // created, so the title search and the guest checks can find them.
        list.rvPrivilege.measure(0, 0);
        list.rvPrivilege.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Logs a new member in and opens the detail of the list row titled so. */
    private PrivilegeDetailFragment openAsMember(String email, String mobile, String title) {
        AppTestSupport.registerMember(email, "passw0rd1", mobile);
        AppTestSupport.logIn(email, "passw0rd1");
        MainActivity main = openPrivilegeTab();
        PrivilegeListFragment list = listShown(main);
        // A new member starts with 0 points.
        assertEquals("0", list.tvMcpoints.getText().toString());
        for (int i = 0; i < list.rvPrivilege.getChildCount(); i++) {
            View row = list.rvPrivilege.getChildAt(i);
            // Every row that contains the title is clicked, not just the first match.
            if (hasText(row, title)) row.performClick();
        }
        AppTestSupport.waitUntil("the detail screen", () -> shown(main) instanceof PrivilegeDetailFragment);
        return (PrivilegeDetailFragment) shown(main);
    }

    private static boolean hasText(View v, String text) {
        // contentEquals compares the CharSequence itself, so styled text matches too. The search
        // walks child views depth first and stops at the first match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void j33_memberRedeemsFreePrivilegeAndSeesSuccessWithPointsLeft() {
        PrivilegeDetailFragment detail = openAsMember("j33@example.com", "0812345633", "Welcome gift");
        MainActivity main = (MainActivity) detail.getActivity();
        // The detail text is expected to end with its validity line.
        assertTrue(detail.tvDetail.getText().toString().endsWith("Valid before 31 December 2027"));
        assertEquals(View.VISIBLE, detail.llRedeem.getVisibility());
        assertEquals(View.VISIBLE, detail.btnRedeem.getVisibility());
        assertTrue(detail.btnRedeem.isEnabled());
        detail.btnRedeem.performClick();
        // Redeeming first asks for confirmation in a MessageDialog tagged "dialog", and its right
        // button confirms.
        AppTestSupport.waitUntil("the confirm dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        ((MessageDialog) main.getSupportFragmentManager().findFragmentByTag("dialog")).rightButton.performClick();
        AppTestSupport.waitUntil("the success screen", () -> shown(main) instanceof PrivilegeRedeemSuccessFragment);
        PrivilegeRedeemSuccessFragment done = (PrivilegeRedeemSuccessFragment) shown(main);
        assertEquals("Welcome gift", done.tvTitle.getText().toString());
        // The free redemption leaves the member's points at 0.
        assertEquals("0", done.tvMcpointsOwned.getText().toString());
    }

    @Test
    public void j33_memberWithTooFewPointsCannotRedeem() {
        // The member has 0 points and Free cola cannot be redeemed with them.
        PrivilegeDetailFragment detail = openAsMember("j33b@example.com", "0812345634", "Free cola");
        assertEquals(View.VISIBLE, detail.btnRedeem.getVisibility()); // shown, in its disabled state
        assertFalse(detail.btnRedeem.isEnabled());
    }

    @Test
    public void j32_guestSeesPromotionsThenPrivilegesAndLoginLink() {
        MainActivity main = openPrivilegeTab();
        PrivilegeListFragment list = listShown(main);
        RecyclerView rv = list.rvPrivilege;
        assertEquals(View.VISIBLE, list.tvLoginSign.getVisibility());
        // A guest sees three rows: a promotion first and the Welcome gift privilege third.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(hasText(rv.getChildAt(0), "10% off with card"));
        assertTrue(hasText(rv.getChildAt(2), "Welcome gift"));
        list.tvLoginSign.performClick();
        // The login link starts MemberActivity.
        assertEquals(MemberActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
