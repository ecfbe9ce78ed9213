/*
 * Click listener that switches a DatePickerFragment between YEAR and DAY calendar modes. Any other
 * mode is left unchanged, and so is a null mode.
 */
package unnamed;

import android.view.View;

public class DateTypeToggleListener implements View.OnClickListener {

    public final DatePickerFragment picker;

    public DateTypeToggleListener(DatePickerFragment picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        DatePickerFragment.CalendarMode p = picker.calendarMode;
        if (p == DatePickerFragment.CalendarMode.YEAR) {
            picker.setCalendarMode(DatePickerFragment.CalendarMode.DAY);
        } else if (p == DatePickerFragment.CalendarMode.DAY) {
            picker.setCalendarMode(DatePickerFragment.CalendarMode.YEAR);
        }
    }

}
