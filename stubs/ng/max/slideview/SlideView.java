// A stand-in for SlideView (ng.max.slideview), which is not served: the app only shows and hides it.
package ng.max.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SlideView extends RelativeLayout {
    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
