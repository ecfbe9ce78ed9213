package unnamed;

import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrira.apps.data.models.v2.KeyValuePairModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Shared small helpers of the app and the push SDK: string building (builders started with a
 * prefix, tags from class names), text of input fields, key/value parameters of banner actions,
 * view inflation, interpolation and exception logging.
 */
public final class AppUtils2 {

    private AppUtils2() {
    }

    // ---- string building ----

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder newBuilder(String start) {
        return startBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return startBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return startBuilder(start);
    }

    public static StringBuilder startHtml(String start) {
        return startBuilder(start);
    }

    public static StringBuilder withPrefix(String prefix) {
        return startBuilder(prefix);
    }

    /** The two parts as one builder, to append more to. */
    public static StringBuilder appendBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder join(String first, String second) {
        return appendBuilder(first, second);
    }

    public static String joinText(String first, String second) {
        return appendBuilder(first, second).toString();
    }

    public static String concatString(String first, String second) {
        return joinText(first, second);
    }

    /** The value after the prefix, e.g. ("0", 7) gives "07". */
    public static String withPrefix(String prefix, long value) {
        return new StringBuilder().append(prefix).append(value).toString();
    }

    /** The value followed by the suffix, e.g. (3, "") gives "3". */
    public static String prefix(Object value, String suffix) {
        return new StringBuilder().append(value).append(suffix).toString();
    }

    public static String concat(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third).toString();
    }

    public static String concatNumber(String first, int number, String last) {
        return new StringBuilder().append(first).append(number).append(last).toString();
    }

    /** Appends the value and the end to the builder and returns the text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendSuffix(StringBuilder builder, String value, String end) {
        return appendAndBuild(builder, value, end);
    }

    /** Appends the amount, grouped like a price ("12.500"), and returns the text. */
    public static String appendAmount(double amount, StringBuilder builder) {
        return builder.append(AppUtils.formatDouble(amount)).toString();
    }

    /** A log tag: the class's simple name followed by the separator, written into builder. */
    public static String buildTag(Class<?> cls, StringBuilder builder, String separator) {
        return builder.append(cls.getSimpleName()).append(separator).toString();
    }

    public static String appendClassName(Class<?> cls, StringBuilder builder, String separator) {
        return buildTag(cls, builder, separator);
    }

    /**
     * Sets the grouping separator of the format's symbols and returns the locale to format the
     * text with (see FormatUtils).
     */
    public static Locale applyFormatSymbols(DecimalFormat format, String symbolsName, char separator) {
        DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
        if (symbols == null) {
            throw new NullPointerException(symbolsName);
        }
        symbols.setGroupingSeparator(separator);
        format.setDecimalFormatSymbols(symbols);
        return Locale.getDefault();
    }

    // ---- text fields ----

    /** The field's text; "" when it has none. */
    public static String getText(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString();
    }

    public static int textLength(TextView view) {
        return getText(view).trim().length();
    }

    public static int getLength(TextView view) {
        return textLength(view);
    }

    public static int getTextLength(TextView view) {
        return textLength(view);
    }

    /**
     * The phone number typed into the field, without spaces or dashes, and with a leading +62
     * (Indonesia) written as 0, e.g. "+62 812-3456" gives "08123456".
     */
    public static String getNormalizedNumber(TextView view) {
        String number = getText(view).trim().replace(" ", "").replace("-", "");
        if (number.startsWith("+62")) {
            number = "0" + number.substring(3);
        }
        return number;
    }

    // ---- banner action parameters ----

    /** True when the parameter's key is the given key (case and surrounding spaces ignored). */
    public static boolean hasKey(KeyValuePairModel pair, String key) {
        return pair != null && pair.getKey() != null && pair.getKey().trim().equalsIgnoreCase(key);
    }

    /** Adds the parameter key = value to the action's data. */
    public static void addParam(String key, String value, List<KeyValuePairModel> data) {
        data.add(new KeyValuePairModel(key, value));
    }

    // ---- views ----

    /** Inflates the layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    // ---- numbers ----

    /** Linear interpolation from start to end: start + (end - start) * fraction. */
    public static float lerp(float end, float start, float fraction, float base) {
        return base + (end - start) * fraction;
    }

    public static float interpolate(float end, float start, float fraction, float base) {
        return lerp(end, start, fraction, base);
    }

    // ---- logging ----

    /** Logs the exception under the tag (the push SDK's logger is passed along, not needed here). */
    public static void logException(String tag, String tagName, Exception e, Object logger, String tag2) {
        Log.e(tag != null ? tag : tagName, String.valueOf(e != null ? e.getMessage() : null), e);
    }
}
