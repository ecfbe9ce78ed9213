/*
 * Holds a shared EMPTY instance whose two fields are always null; the constructor ignores its
 * arguments.
 */
package unnamed;

import java.util.TimeZone;

public class EmptyValues {
    public static final EmptyValues EMPTY = new EmptyValues(null, null);

    public final Long nullLong = null;

    public final TimeZone nullZone = null;

    public EmptyValues(Long l, TimeZone zone) {
    }
}
