package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Supplies one header cell per weekday, starting at the calendar's first day of the week.
 */
public class WeekdayHeaderAdapter extends BaseAdapter {
    public final Calendar calendar = DateFormats.getCalendar();
    /**
     * Field 7 is Calendar.DAY_OF_WEEK, so this is the maximum weekday value.
     */
    public final int daysInWeek = calendar.getMaximum(7);
    public final int firstDayOfWeek = calendar.getFirstDayOfWeek();

    public int getCount() {
        return daysInWeek;
    }

    public Object getItem(int position) {
        Integer calendarDay;
        // Positions past the week yield null instead of a day.
        if (position >= daysInWeek) {
            calendarDay = null;
        } else {
            // Weekdays wrap: with first day 2 and 7 days, position 6 gives 8, which becomes 1.
            int calendarDay1 = position + firstDayOfWeek;
            calendarDay = Integer.valueOf(calendarDay1 > daysInWeek ? (calendarDay1 - daysInWeek) : calendarDay1);
        }
        return calendarDay;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"WrongConstant"})
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }
        int day = position + firstDayOfWeek;
        Calendar calendar2 = calendar;
        if (day > daysInWeek) {
            day -= daysInWeek;
        }
        // The shared calendar is changed on every bind, so each call sets the weekday before
        // reading its name.
        calendar2.set(7, day);
        textView.setText(calendar2.getDisplayName(7, DAY_NAME_STYLE, Locale.getDefault()));
        textView.setContentDescription(String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), calendar2.getDisplayName(7, 2, Locale.getDefault())));
        return textView;
    }

    /**
     * The style code is picked by SDK level; 26 and above use 4, older ones 1.
     */
    public static final int DAY_NAME_STYLE = Build.VERSION.SDK_INT >= 26 ? 4 : 1;
}
