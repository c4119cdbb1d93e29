package app.ui.fragment.dialog;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

/**
 * Keeps a reference to the birthday dialog whose picker it listens to.
 */
public class DateSelectedListener implements WheelDatePicker.OnDateSelectedListener {

    public final BirthdayDialog dialog;

    public DateSelectedListener(BirthdayDialog birthdayDialog) {
        this.dialog = birthdayDialog;
    }
}
