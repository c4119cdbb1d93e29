// A stand-in for WheelPicker's year wheel (com.aigestudio.wheelpicker), which is not served: a
// NumberPicker over a range of years.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.widget.NumberPicker;

public class WheelYearPicker extends NumberPicker {
    public WheelYearPicker(Context context) {
        super(context);
    }

    public void setYearFrame(int start, int end) {
        setMinValue(start);
        setMaxValue(end);
    }
}
