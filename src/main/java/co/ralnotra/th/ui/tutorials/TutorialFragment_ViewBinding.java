/*
 * Fills the four view fields of TutorialFragment from the inflated source view. Each id must exist
 * and have the field's type, or the lookup throws with the quoted field name. unbind is empty, so
 * the fields stay set.
 */
package co.ralnotra.th.ui.tutorials;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

public class TutorialFragment_ViewBinding implements Unbinder {
    @Override public void unbind() {}

    /**
     * The two text buttons use CustomTextView, and the pager and indicator use their library
     * types; a mismatch in the layout fails here.
     */
    public TutorialFragment_ViewBinding(TutorialFragment f, View source) {
        f.tvSkip = Utils.castView(Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip'"), R.id.tv_skip, "field 'tvSkip'", CustomTextView.class);
        f.tvNext = Utils.castView(Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'", CustomTextView.class);
        f.viewpager = Utils.castView(Utils.findRequiredView(source, R.id.vp_tutorials, "field 'viewpager'"), R.id.vp_tutorials, "field 'viewpager'", ViewPager.class);
        f.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", CircleIndicator.class);
    }
}
