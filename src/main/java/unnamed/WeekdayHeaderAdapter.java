/*
 * Supplies the weekday column headers for a calendar grid, starting from the calendar's first day
 * of the week. Positions map to Calendar day constants by shifting them by that first day and
 * wrapping past the last. getView writes the day's short or narrow name as the text and its full
 * name into the content description, both in the default locale.
 */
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

public class WeekdayHeaderAdapter extends BaseAdapter {
    public final Calendar calendar = DateFormats.getCalendar();
    /**
     * Field 7 is Calendar.DAY_OF_WEEK, so this is the largest day value, 7 for a Gregorian
     * calendar.
     */
    public final int daysInWeek = calendar.getMaximum(7);
    public final int firstDayOfWeek = calendar.getFirstDayOfWeek();

    public int getCount() {
        return daysInWeek;
    }

    public Object getItem(int position) {
        Integer calendarDay;
        if (position >= daysInWeek) {
            calendarDay = null;
        } else {
            int day = position + firstDayOfWeek;
            // With Monday (2) as the first day, position 0 gives 2 and position 6 gives 8 - 7 = 1,
            // Sunday; positions past the count return null.
            calendarDay = Integer.valueOf(day > daysInWeek ? (day - daysInWeek) : day);
        }
        return calendarDay;
    }

    public long getItemId(int position) {
        // Every item has id 0.
        return 0;
    }

    @SuppressLint({"WrongConstant"})
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }
        int day = position + firstDayOfWeek;
        if (day > daysInWeek) {
            day -= daysInWeek;
        }
        // Sets the day on the one shared calendar only to read its display names back.
        calendar.set(Calendar.DAY_OF_WEEK, day);
        textView.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, DAY_NAME_STYLE, Locale.getDefault()));
        textView.setContentDescription(String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
        return textView;
    }

    /**
     * 4 is Calendar.NARROW_FORMAT and 1 is Calendar.SHORT; the narrow style is used only from API
     * 26 upward.
     */
    public static final int DAY_NAME_STYLE = Build.VERSION.SDK_INT >= 26 ? 4 : 1;
}
