package co.ralnotra.th.ui.tutorials;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import d.b.c_2;

import me.relex.circleindicator.CircleIndicator;

/**
 * Assigns the four bound fields of TutorialFragment from source, passing each view id with its
 * field name and declared class.
 */
public class TutorialFragment_ViewBinding implements Unbinder {
    public TutorialFragment_ViewBinding(TutorialFragment f, View source) {
        f.tvSkip = c_2.a(c_2.b(source, R.id.tv_skip, "field 'tvSkip'"), R.id.tv_skip, "field 'tvSkip'", CustomTextView.class);
        f.tvNext = c_2.a(c_2.b(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'", CustomTextView.class);
        f.viewpager = c_2.a(c_2.b(source, R.id.vp_tutorials, "field 'viewpager'"), R.id.vp_tutorials, "field 'viewpager'", ViewPager.class);
        f.indicator = c_2.a(c_2.b(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", CircleIndicator.class);
    }
}
