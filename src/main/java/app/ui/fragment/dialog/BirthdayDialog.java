/*
 * Bottom-anchored, dimmed date-wheel dialog for choosing a birthday. It sizes its panel from the
 * display and styles the picker wheels. It reports each date the user lands on through
 * DateSelectedListener to dateListener. The caller assigns dateListener after constructing the
 * dialog; the dialog never sets it itself.
 */
package app.ui.fragment.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.mobile.app.mcdelivery.R;

import app.listener.ItemSelectListener;
import app.util.FontCache;

import java.util.Calendar;
import java.util.Date;

public class BirthdayDialog extends DialogFragment {

    public int screenWidth;
    public LinearLayout dialogLayout;
    public WheelDatePicker datePicker;
    /**
     * Receives each picked date; it must be non-null before the user moves the wheels, since the
     * forwarding listener calls it unchecked.
     */
    public ItemSelectListener<Date> dateListener;
    public int dialogHeight;
    public Context context;


    public BirthdayDialog() {
    }


    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup containerView, Bundle savedInstanceState) {
        Display display;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams winParams = getDialog().getWindow().getAttributes();
        winParams.dimAmount = 0.7f;
        winParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        winParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        winParams.gravity = 87;
        getDialog().getWindow().setAttributes(winParams);
        getDialog().getWindow().setLayout(-1, -1);
        getDialog().setCanceledOnTouchOutside(true);
        // Asked for before the content view is created here, which the window only accepts before
        // content is set.
        getDialog().getWindow().requestFeature(1);
        display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        this.screenWidth = width;
        // Sizing example: a 2000-pixel-tall display gives a dialogHeight of 1600, and the panel
        // below takes 40% of that, 640 pixels, so it covers about a third of the screen.
        this.dialogHeight = (int) (((double) height) * 0.8d);
        View root = inflator.inflate(R.layout.dialog_birthday, containerView);
        this.dialogLayout = root.findViewById(R.id.ll_dialog);
        this.datePicker = root.findViewById(R.id.date_picker);
        this.context = getContext();
        // The panel spans the full display width; only its height is scaled down.
        this.dialogLayout.getLayoutParams().width = this.screenWidth;
        this.dialogLayout.getLayoutParams().height = (int) (((double) this.dialogHeight) * 0.4d);
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        this.datePicker.setSelectedItemTextColor(Color.BLACK);
        this.datePicker.setItemTextColor(context.getColor(R.color.black50));
        WheelYearPicker wheelYearPicker = this.datePicker.getWheelYearPicker();
        // The year wheel is limited to a fixed range, and the initial selection below sits at the
        // upper end of that range.
        wheelYearPicker.setYearFrame(1900, 2018);
        this.datePicker.setAtmospheric(true);

        this.datePicker.setCurved(true);
        // Cyclic wheels wrap from the last entry back to the first when scrolled.
        this.datePicker.setCyclic(true);
        this.datePicker.setTypeface(FontCache.loadKanitRegular(context));
        this.datePicker.setIndicator(true);
        this.datePicker.setIndicatorSize(2);
        this.datePicker.setIndicatorColor(this.context.getColor(R.color.grey90));
        this.datePicker.setSelectedYear(2018);
        this.datePicker.setSelectedMonth(1);
        this.datePicker.setSelectedDay(1);
        // Each date change is forwarded to dateListener through the listener built here.
        this.datePicker.setOnDateSelectedListener(new DateSelectedListener(this));

        return root;
    }



}
