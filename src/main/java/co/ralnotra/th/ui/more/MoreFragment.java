/*
 * Builds the "more" screen, which shows the app version text and fills two vertical lists of
 * Setting rows. Each row holds a display title, a target string and a screen tag. initViews runs
 * once the views are bound, so the three bound fields must be set before it is called. Tapping a
 * row in the first list opens its target as a titled web page. Tapping a row in the second list
 * first records the row's screen tag, then either pushes the tutorial fragment or opens the web
 * page.
 */
package co.ralnotra.th.ui.more;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Setting;
import co.ralnotra.th.ui.tutorials.TutorialFragment;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.SettingAdapter;
import app.ui.BaseFragment;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.ui.tutorial.TutorialBackAction;
import app.util.AppSession;
import app.data.ShopUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends BaseFragment {

    @BindView(R.id.rv_mcThai)
    public RecyclerView rvMcThai;
    @BindView(R.id.rv_app)
    public RecyclerView rvApp;
    @BindView(R.id.tv_version)
    public TextView tvVersion;

    /**
     * Set from getContext at the start of initViews and handed to both adapters and both layout
     * managers; it stays null until initViews has run.
     */
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public void initViews() {
        // The context is cached first, then the host is cast to MainActivity to show the bottom
        // navigation; any other host activity throws ClassCastException here.
        context = getContext();
        ((MainActivity)getActivity()).showBottomNavigation();
        // The version resource is used as a format pattern with one argument, so it must hold
        // exactly one placeholder for the version text.
        tvVersion.setText(String.format(getString(R.string.more_app_version), "4.3.5"));

        // Each Setting is built as (title, target, screen tag); the click handler for this list
        // reads only the title and the target, so the third value is not used by this list.
        List<Setting> mcThaiSetting = new ArrayList<>();
        mcThaiSetting.add(new Setting(getString(R.string.more_good_food), "https://www.restaurant.example/goodFood", "Good_Food"));
        mcThaiSetting.add(new Setting(getString(R.string.more_about_us), "https://www.restaurant.example/aboutUs", "About_Us"));
        mcThaiSetting.add(new Setting(getString(R.string.more_our_vision_promise), "https://www.restaurant.example/ourVisionPromise", "Our_Vision_And_Promise"));
        mcThaiSetting.add(new Setting(getString(R.string.more_our_ambition), "https://www.restaurant.example/ourAmbition", "Our_Ambition"));
        mcThaiSetting.add(new Setting(getString(R.string.more_our_culture), "https://www.restaurant.example/ourCulture", "Our_Cluture"));
        mcThaiSetting.add(new Setting(getString(R.string.more_awards_recognitions), "https://www.restaurant.example/awardsAndRecognitions", "Awards_And_Recognitions"));
        mcThaiSetting.add(new Setting(getString(R.string.more_news), "https://www.restaurant.example/news", "News"));
        mcThaiSetting.add(new Setting(getString(R.string.more_join_us), "https://www.restaurant.example/joinUs", "Join_Us"));
        mcThaiSetting.add(new Setting(getString(R.string.more_contact_us), "https://www.restaurant.example/contactUs", "Contact_Us"));
        mcThaiSetting.add(new Setting(getString(R.string.more_talk2mcd), "http://www.feedback.example", "Talk2McD"));
        // Rows in this list are logged by title, and their target is opened only when it is
        // non-empty, so a null or empty target makes a tap do nothing beyond the log line; the
        // title also labels the opened page.
        BaseRecyclerAdapter mcThaiAdapter = new SettingAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object o) {
                Setting setting = (Setting) o;
                Log.i(tag, "Click Setting: " + setting.getTitle());
                if (!TextUtils.isEmpty(setting.getUrl()))
                    AppSession.openWebPageWithTitle(getContext(), setting.getUrl(), true, setting.getTitle());
            }
        });
        LinearLayoutManager mcThaiLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvMcThai.setLayoutManager(mcThaiLayoutManager);
        // Nested scrolling is turned off so this list does not run its own scroll; the second list
        // below is set up the same way.
        rvMcThai.setNestedScrollingEnabled(false);
        // The rows are assigned to the adapter before it is attached, so the list has its content
        // on the first layout pass.
        mcThaiAdapter.items = mcThaiSetting;
        rvMcThai.setAdapter(mcThaiAdapter);

        List<Setting> appSetting = new ArrayList<>();
        // "tutorial" is not a URL. It is matched exactly at the click handler and routes to an
        // in-app fragment instead of openWebPageWithTitle.
        appSetting.add(new Setting(getString(R.string.more_tutorial), "tutorial", "Tutorial Page 1"));
        appSetting.add(new Setting(getString(R.string.more_faq), "https://www.restaurant.example/faq", "FAQ"));
        appSetting.add(new Setting(getString(R.string.more_term_conditions), "https://www.restaurant.example/tnc", "Terms_And_Conditions"));
        appSetting.add(new Setting(getString(R.string.more_privacy_policy), "https://www.restaurant.example/privacyPolicy", "Privacy_Policy"));
        // Unlike the first list, this handler reports the row's screen tag as the current screen
        // before it checks the target, so even a row with an empty target is recorded.
        BaseRecyclerAdapter appAdapter = new SettingAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object o) {
                Setting setting = (Setting) o;
                Log.i(tag, "Click Setting: " + setting.getTitle());
                ShopUtils.setCurrentScreen(getActivity(), setting.getScreen());
                if (!TextUtils.isEmpty(setting.getUrl())) {
                    if (setting.getUrl().equals("tutorial")) {
                        TutorialFragment tutorialFragment = new TutorialFragment();
                        // The tutorial fragment gets a finish listener built from the enclosing
                        // click listener and the new fragment, and it is added on top of this
                        // screen rather than replacing it.
                        tutorialFragment.finishListener = new TutorialBackAction(this, tutorialFragment);
                        ((MainActivity) getActivity()).addFragment(tutorialFragment);
                    } else
                        AppSession.openWebPageWithTitle(getContext(), setting.getUrl(), true, setting.getTitle());
                }
            }
        });
        LinearLayoutManager appLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvApp.setLayoutManager(appLayoutManager);
        rvApp.setNestedScrollingEnabled(false);
        appAdapter.items = appSetting;
        rvApp.setAdapter(appAdapter);
    }


}
