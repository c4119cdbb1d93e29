/*
 * Checks the More tab under Robolectric. setUp starts MainActivity logged out with the tutorial
 * unread and switches to the fifth bottom tab. The test reads the version label, opens the FAQ
 * page, comes back, and replays the tutorial to its end.
 */
package co.ralnotra.th.ui.more;

import static app.AppTestSupport.backend;
import static app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.ui.WebFragment;
import co.ralnotra.th.ui.tutorials.TutorialFragment;

import com.mobile.app.mcdelivery.R;

import app.util.AppSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // The backend must be up before the activity is built. The session statics are reset
        // because static fields keep their values across tests in one process.
        backend();
        AppSession.loggedIn = false;
        AppSession.rememberDefault = true;
        // commit writes synchronously, so the flag is in place before setup() runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE)
                .edit().putBoolean("IS_READ_TUTORIAL", false).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 is the fifth tab, and the switch is not instant, so setUp waits until
        // MoreFragment fills the container.
        main.bottomNavigation.setCurrentItem(4);
        waitUntil("More tab", () -> content() instanceof MoreFragment);
    }

    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container);
    }

    private void tapRow(int position) {
        RecyclerView rows = ((MoreFragment) content()).rvApp;
        // The view holder can be null until the rows are bound, and waiting avoids a
        // NullPointerException on the next line.
        waitUntil("the rows", () -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void j63_faqTutorialReplayAndVersion() {
        assertEquals("Version 4.3.5",
                ((MoreFragment) content()).tvVersion.getText().toString());
        tapRow(1);
        waitUntil("FAQ page", () -> content() instanceof WebFragment);
        // The WebView's shadow reports the URL that row 1 loaded.
        assertEquals("https://www.restaurant.example/faq", shadowOf(((WebFragment) content()).webView).getLastLoadedUrl());
        main.onBackPressed();
        waitUntil("More tab again", () -> content() instanceof MoreFragment);
        tapRow(0);
        waitUntil("tutorial", () -> content() instanceof TutorialFragment);
        TutorialFragment tutorial = (TutorialFragment) content();
        // One Next per tutorial page; the last Next closes the tutorial, so the container goes
        // back to MoreFragment.
        for (int i = 0; i < tutorial.tutorials.size(); i++) {
            tutorial.tvNext.performClick();
        }
        waitUntil("back on More after the tutorial", () -> content() instanceof MoreFragment);
    }
}
