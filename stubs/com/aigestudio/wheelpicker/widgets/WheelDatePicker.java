// A stand-in for WheelPicker's date wheel (com.aigestudio.wheelpicker), which is not served: year,
// month and day NumberPickers side by side; turning any of them reports the date to the listener.
// The look setters the app calls change nothing.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Date;
import java.util.GregorianCalendar;

public class WheelDatePicker extends LinearLayout {
    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final WheelYearPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private OnDateSelectedListener listener;

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        yearPicker = new WheelYearPicker(context);
        yearPicker.setYearFrame(1000, 3000);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(1);
        // In this stub the day wheel always runs from 1 to 31, unlike WheelPicker, whose day wheel
        // follows the chosen month; GregorianCalendar is lenient, so day 31 in April gives 1 May.
        dayPicker.setMaxValue(31);
        addView(yearPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(monthPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(dayPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> {
            if (listener != null) {
                listener.onDateSelected(this, new GregorianCalendar(yearPicker.getValue(), monthPicker.getValue() - 1,
                        dayPicker.getValue()).getTime());
            }
        };
        yearPicker.setOnValueChangedListener(changed);
        monthPicker.setOnValueChangedListener(changed);
        dayPicker.setOnValueChangedListener(changed);
    }

    public WheelYearPicker getWheelYearPicker() {
        return yearPicker;
    }

    public void setSelectedYear(int year) {
        yearPicker.setValue(year);
    }

    public void setSelectedMonth(int month) {
        monthPicker.setValue(month);
    }

    public void setSelectedDay(int day) {
        dayPicker.setValue(day);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        yearPicker.setWrapSelectorWheel(cyclic);
        monthPicker.setWrapSelectorWheel(cyclic);
        dayPicker.setWrapSelectorWheel(cyclic);
    }

    public void setSelectedItemTextColor(int color) {
    }

    public void setItemTextColor(int color) {
    }

    public void setAtmospheric(boolean atmospheric) {
    }

    public void setCurved(boolean curved) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setIndicator(boolean indicator) {
    }

    public void setIndicatorSize(int size) {
    }

    public void setIndicatorColor(int color) {
    }
}
