package unnamed;

/**
 * StringBuilder shortcuts.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends each part in order and returns the same builder. */
    public static StringBuilder appendParts(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
