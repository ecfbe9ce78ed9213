/*
 * Grades a ProductStatus into three levels by comparing its javaStatus and allStatus to 2.
 */
package unnamed;

public enum SupportLevel {
    NONE,
    JAVA_ONLY,
    ALL;

    public static SupportLevel of(final ProductStatus status) {
        final boolean isJavaSupported = status.javaStatus == 2;
        final boolean isCppImplemented = status.allStatus == 2;

        // javaStatus is checked first, so it decides NONE whatever allStatus is; javaStatus 2 with
        // allStatus 1 gives JAVA_ONLY.
        if (!isJavaSupported) {
            return SupportLevel.NONE;
        } else if (!isCppImplemented) {
            return SupportLevel.JAVA_ONLY;
        } else {
            return SupportLevel.ALL;
        }
    }
}
