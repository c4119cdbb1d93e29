/*
 * Bridges the wheel date picker to the birthday dialog's dateListener, passing each selected date
 * on as it is.
 */
package app.ui.fragment.dialog;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

import java.util.Date;

public class DateSelectedListener implements WheelDatePicker.OnDateSelectedListener {

    public final BirthdayDialog dialog;

    public DateSelectedListener(BirthdayDialog birthdayDialog) {
        this.dialog = birthdayDialog;
    }

    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {
        // Throws if the dialog's dateListener was never assigned.
        dialog.dateListener.onItemSelected(date);
    }
}
