package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Small text-formatting helpers for the price labels.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /**
     * Sets the grouping separator of the format's symbols (named by symbolsName, for the null
     * check) to separator, and returns the locale to format the label with.
     */
    public static Locale localeWithGroupingSeparator(DecimalFormat format, String symbolsName, char separator) {
        DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
        if (symbols == null) {
            throw new NullPointerException(symbolsName);
        }
        symbols.setGroupingSeparator(separator);
        format.setDecimalFormatSymbols(symbols);
        return Locale.getDefault();
    }

    /** The two parts joined, a null part read as "null" as string concatenation does. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
