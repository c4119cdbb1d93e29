/*
 * Shows a four-page tutorial in a ViewPager with a dot indicator, and hides the main activity's
 * bottom navigation while it runs. Page changes update the screen name, the Next/Finish label and
 * the Skip button. currentPage is shared by the page listener and the Next button. Skip, and Next
 * on the last page, both store that the tutorial should not be shown again and then call
 * finishListener. The host activity must be a MainActivity, and finishListener must be set before
 * either button is tapped.
 */
package co.ralnotra.th.ui.tutorials;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Tutorial;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.TutorialPagerAdapter;
import app.data.ShopUtils;
import app.listener.RefreshListener;
import app.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;
import me.relex.circleindicator.Config;

public class TutorialFragment extends BaseFragment {
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.tv_next)
    public CustomTextView tvNext;
    @BindView(R.id.vp_tutorials)
    public ViewPager viewpager;
    @BindView(R.id.tv_skip)
    public CustomTextView tvSkip;

    /**
     * Called without a null check by both exit paths, so the host must assign it before the user
     * can tap Skip or Finish.
     */
    public RefreshListener finishListener;

    /**
     * Index of the visible page. onPageSelected overwrites it, and the Next button advances it.
     */
    public int currentPage = 0;

    public List<Tutorial> tutorials = new ArrayList<>();

    public TutorialFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutorial;
    }

    @Override
    public void initViews() {
        // onPageSelected indexes this array by page position, so it must have at least as many
        // entries as there are tutorials.
        String[] tutorialPageNames = new String[]{
                "Tutorial Page 1",
                "Tutorial Page 2",
                "Tutorial Page 3",
                "Tutorial Page 4",
                "Tutorial Page 5"
        };

        tutorials.add(new Tutorial(R.drawable.visualt_tutorial1, getString(R.string.tutotial_step_1)));
        tutorials.add(new Tutorial(R.drawable.visualt_tutorial2, getString(R.string.tutotial_step_2)));
        tutorials.add(new Tutorial(R.drawable.visualt_tutorial3, getString(R.string.tutotial_step_3)));
        tutorials.add(new Tutorial(R.drawable.visualt_tutorial4, getString(R.string.tutotial_step_4)));

        if (tutorials.size() > 0) {
            TutorialPagerAdapter pagerAdapter = new TutorialPagerAdapter(getContext(), tutorials);
            viewpager.setAdapter(pagerAdapter);
            // Sets dot size and margin, a no-op animator with no reverse animator, and separate
            // drawables for the selected and unselected dots.
            indicator.initialize(new Config.Builder().width(50).height(50).margin(20)
                    .animator(R.animator.indicator_no_animator).animatorReverse(0)
                    .drawable(R.drawable.tutorial_selected).drawableUnselected(R.drawable.ic_tutorial_step).build());
            // Linked after setAdapter, so the indicator can read the page count.
            indicator.setViewPager(viewpager);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }

                @Override
                public void onPageSelected(int i) {
                    ShopUtils.setCurrentScreen(getActivity(), tutorialPageNames[i]);
                    currentPage = i;
                    // With four pages the last index is 3. That page shows the finish label and
                    // hides Skip, because Next already ends the tutorial there.
                    if (i == tutorials.size() - 1) {
                        tvNext.setText(getString(R.string.tutorial_finish));
                        tvSkip.setVisibility(View.INVISIBLE);
                    } else {
                        tvNext.setText(getString(R.string.tutorial_next));
                        tvSkip.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before the listener runs, so whatever the listener does next
                // already sees it as stored.
                ShopUtils.saveShowTutorial(getContext(), false);
                finishListener.onRefresh();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On page 3 of 4 this ends the tutorial like Skip. Otherwise, for example from
                // page 1, currentPage becomes 2 and setCurrentItem fires onPageSelected, which
                // sets the same value again.
                if (currentPage == tutorials.size() - 1) {
                    ShopUtils.saveShowTutorial(getContext(), false);
                    finishListener.onRefresh();
                } else {
                    currentPage++;
                    viewpager.setCurrentItem(currentPage);
                }
            }
        });

        //hide bottom navigation
        MainActivity activity = (MainActivity) getActivity();
        // The cast just above throws ClassCastException if the fragment is hosted by any other
        // activity.
        activity.hideBottomNavigation();
    }
}
