package unnamed;

/**
 * Builds the price labels of the checkout summary: a prefix ("Rp ", "-Rp ") followed by the
 * amount grouped like a price.
 */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /** Appends the amount, e.g. 12500 as "12.500", and returns the label. */
    public static String appendAndBuild(double amount, StringBuilder builder) {
        return AppUtils2.appendAmount(amount, builder);
    }
}
