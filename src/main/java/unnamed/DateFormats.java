package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** Date formats and calendars in UTC for the short date labels (month-day, year-month-day). */
public final class DateFormats {

    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /** A locale-aware format for the skeleton (e.g. "MMMd", "yMMMd"), API 24 and later. */
    public static android.icu.text.DateFormat getPatternFormat(String skeleton, Locale locale) {
        android.icu.text.DateFormat format = android.icu.text.DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** The medium date format of the locale with the year taken out, e.g. "Jan 5". */
    public static DateFormat getMonthDayFormat(Locale locale) {
        SimpleDateFormat format = (SimpleDateFormat) getYearMonthDayFormat(locale);
        String pattern = format.toPattern();
        int yearStart = pattern.indexOf('y');
        if (yearStart >= 0) {
            int yearEnd = yearStart;
            while (yearEnd < pattern.length() && pattern.charAt(yearEnd) == 'y') {
                yearEnd++;
            }
            // The separator that joins the year to the rest goes with it.
            int start = yearStart;
            while (start > 0 && " ,/.-".indexOf(pattern.charAt(start - 1)) >= 0) {
                start--;
            }
            int end = yearEnd;
            if (start == yearStart) {
                while (end < pattern.length() && " ,/.-".indexOf(pattern.charAt(end)) >= 0) {
                    end++;
                }
            }
            pattern = (pattern.substring(0, start) + pattern.substring(end)).trim();
        }
        format.applyPattern(pattern);
        return format;
    }

    /** The medium date format of the locale, e.g. "Jan 5, 2021". */
    public static DateFormat getYearMonthDayFormat(Locale locale) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        format.setTimeZone(UTC);
        return format;
    }

    /** Today at midnight UTC. */
    public static Calendar getTodayCalendar() {
        Calendar today = getCalendar();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    /** A UTC calendar set to now. */
    public static Calendar getCalendar() {
        return Calendar.getInstance(UTC);
    }
}
